/*
 * Holds one entry of a sectioned list of live course sessions. Each object is either a header row
 * or a data row, which is fixed by the boolean passed to the SectionEntity constructor. Besides
 * the section flag it carries a day label and a nested list of objects of the same type. It also
 * carries flat session details: course name, teacher, room, start and end times, state, live and
 * playback ids and a count. All of these are reached only through plain getters and setters that
 * make no checks.
 */
package com.lanrevik.deporganization.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Extending SectionEntity lets a sectioned adapter from the same library tell header rows from
 * item rows. Because the type parameter is this class itself, any item wrapped by the superclass
 * would also be a LiveTypeBean.
 */
public class LiveTypeBean extends SectionEntity<LiveTypeBean> {
    private String day;
    /**
     * A nested list of the same type, so one object can hold a group of entries. Nothing here
     * fills it, and it stays null until setList is called.
     */
    private List<LiveTypeBean> list;
    private int course_arrange_id;
    private String course_name;
    private String live_teacher_id;
    private String room_id;
    private String start_time;
    private String end_time;
    private String live_teacher_name;
    private String live_teacher_img;
    private int state;
    private String live_Id;
    private String playback_id;
    /**
     * A plain int with no range check; an object whose count was never set reads 0.
     */
    private int count;

    /**
     * This is the only constructor, so every instance goes through the header form of
     * SectionEntity. Pass true with the title text for a section header, or false for a row, in
     * which case the header text is still stored as given.
     */
    public LiveTypeBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<LiveTypeBean> getList() {
        return list;
    }

    public void setList(List<LiveTypeBean> list) {
        this.list = list;
    }

    public int getCourse_arrange_id() {
        return course_arrange_id;
    }

    public void setCourse_arrange_id(int course_arrange_id) {
        this.course_arrange_id = course_arrange_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getLive_teacher_id() {
        return live_teacher_id;
    }

    public void setLive_teacher_id(String live_teacher_id) {
        this.live_teacher_id = live_teacher_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLive_teacher_name() {
        return live_teacher_name;
    }

    public void setLive_teacher_name(String live_teacher_name) {
        this.live_teacher_name = live_teacher_name;
    }

    public String getLive_teacher_img() {
        return live_teacher_img;
    }

    public void setLive_teacher_img(String live_teacher_img) {
        this.live_teacher_img = live_teacher_img;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLive_Id() {
        return live_Id;
    }

    public void setLive_Id(String live_Id) {
        this.live_Id = live_Id;
    }

    public String getPlayback_id() {
        return playback_id;
    }

    public void setPlayback_id(String playback_id) {
        this.playback_id = playback_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
