/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
