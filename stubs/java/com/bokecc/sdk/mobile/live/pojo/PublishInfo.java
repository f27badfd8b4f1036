/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.pojo;

/** Named by the listener only; the app reads no member. */
public class PublishInfo {
}
