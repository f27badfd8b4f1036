// A stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage), written from the app's calls.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
