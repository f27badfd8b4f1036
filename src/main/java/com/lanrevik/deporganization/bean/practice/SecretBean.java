/*
 * Holds two strings named A and B and three ids for a room, a live session and a playback. Each
 * one sits behind a getter and setter that do no checking.
 */
package com.lanrevik.deporganization.bean.practice;

public class SecretBean {

    /**
     * Every field stays null until its setter runs.
     */
    private String A;
    private String B;
    private String room_id;
    private String live_id;
    private String playback_id;

    public String getA() {
        return A;
    }

    public void setA(String A) {
        this.A = A;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getPlayback_id() {
        return playback_id;
    }

    public void setPlayback_id(String playback_id) {
        this.playback_id = playback_id;
    }
}
