/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.pojo;

/** Which panels the room shows: "1" = on. */
public class TemplateInfo {
    private final String pdfView;
    private final String chatView;

    public TemplateInfo(String pdfView, String chatView) {
        this.pdfView = pdfView;
        this.chatView = chatView;
    }

    public String getPdfView() { return pdfView; }
    public String getChatView() { return chatView; }
}
