/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.pojo;

public class QualityInfo {
    private final String desc;

    public QualityInfo(String desc) {
        this.desc = desc;
    }

    public String getDesc() { return desc; }
}
