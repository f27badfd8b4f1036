/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.pojo;

public class QualityInfo {
    private final int quality;
    private final String desc;

    public QualityInfo(int quality, String desc) {
        this.quality = quality;
        this.desc = desc;
    }

    public int getQuality() { return quality; }
    public String getDesc() { return desc; }
}
