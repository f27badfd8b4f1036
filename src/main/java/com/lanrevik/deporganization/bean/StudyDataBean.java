/*
 * Holds a user's study data record: a record id and user id, six document strings each paired with
 * an int state, and an updated_at string. The six documents are id card front and reverse, blue
 * background, education background, work background and skills. The class is Parcelable, so it can
 * be passed inside an Android Parcel. writeToParcel writes the two ids, then the seven strings,
 * then the six state ints, and the protected Parcel constructor reads them back in exactly that
 * order. CREATOR builds instances through that constructor, and newArray only allocates an array
 * of the requested size.
 */
package com.lanrevik.deporganization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyDataBean implements Parcelable {

    private int id;
    private int users_id;
    /**
     * The six string fields from id_card through skills each have a matching _state int, declared
     * below in the same order. For example, id_card pairs with id_card_state and skills pairs with
     * skills_state.
     */
    private String id_card;
    private String id_card_reverse;
    private String blue_background;
    private String education_background;
    private String work_background;
    private String skills;
    private String updated_at;
    /**
     * State ints are not validated. A record built with the default constructor and never set
     * reports 0 for every state, the same as any explicitly stored 0.
     */
    private int id_card_state;
    private int id_card_reverse_state;
    private int blue_background_state;
    private int education_background_state;
    private int work_background_state;
    private int skills_state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsers_id() {
        return users_id;
    }

    public void setUsers_id(int users_id) {
        this.users_id = users_id;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_reverse() {
        return id_card_reverse;
    }

    public void setId_card_reverse(String id_card_reverse) {
        this.id_card_reverse = id_card_reverse;
    }

    public String getBlue_background() {
        return blue_background;
    }

    public void setBlue_background(String blue_background) {
        this.blue_background = blue_background;
    }

    public String getEducation_background() {
        return education_background;
    }

    public void setEducation_background(String education_background) {
        this.education_background = education_background;
    }

    public String getWork_background() {
        return work_background;
    }

    public void setWork_background(String work_background) {
        this.work_background = work_background;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getId_card_state() {
        return id_card_state;
    }

    public void setId_card_state(int id_card_state) {
        this.id_card_state = id_card_state;
    }

    public int getId_card_reverse_state() {
        return id_card_reverse_state;
    }

    public void setId_card_reverse_state(int id_card_reverse_state) {
        this.id_card_reverse_state = id_card_reverse_state;
    }

    public int getBlue_background_state() {
        return blue_background_state;
    }

    public void setBlue_background_state(int blue_background_state) {
        this.blue_background_state = blue_background_state;
    }

    public int getEducation_background_state() {
        return education_background_state;
    }

    public void setEducation_background_state(int education_background_state) {
        this.education_background_state = education_background_state;
    }

    public int getWork_background_state() {
        return work_background_state;
    }

    public void setWork_background_state(int work_background_state) {
        this.work_background_state = work_background_state;
    }

    public int getSkills_state() {
        return skills_state;
    }

    public void setSkills_state(int skills_state) {
        this.skills_state = skills_state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values back to back with no field names. This order is therefore the
        // format the constructor below depends on: two ints, seven strings, then six ints.
        dest.writeInt(this.id);
        dest.writeInt(this.users_id);
        // writeString accepts null, so a missing document string is carried over as null rather
        // than failing. readString then returns null for it.
        dest.writeString(this.id_card);
        dest.writeString(this.id_card_reverse);
        dest.writeString(this.blue_background);
        dest.writeString(this.education_background);
        dest.writeString(this.work_background);
        dest.writeString(this.skills);
        dest.writeString(this.updated_at);
        dest.writeInt(this.id_card_state);
        dest.writeInt(this.id_card_reverse_state);
        dest.writeInt(this.blue_background_state);
        dest.writeInt(this.education_background_state);
        dest.writeInt(this.work_background_state);
        dest.writeInt(this.skills_state);
    }

    public StudyDataBean() {
    }

    /**
     * Reads mirror writeToParcel one for one. If a read were moved, for example reading
     * id_card_state before updated_at, a string slot would be read as an int and every later field
     * would shift.
     */
    protected StudyDataBean(Parcel in) {
        this.id = in.readInt();
        this.users_id = in.readInt();
        this.id_card = in.readString();
        this.id_card_reverse = in.readString();
        this.blue_background = in.readString();
        this.education_background = in.readString();
        this.work_background = in.readString();
        this.skills = in.readString();
        this.updated_at = in.readString();
        this.id_card_state = in.readInt();
        this.id_card_reverse_state = in.readInt();
        this.blue_background_state = in.readInt();
        this.education_background_state = in.readInt();
        this.work_background_state = in.readInt();
        this.skills_state = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size for the framework to fill.
     */
    public static final Creator<StudyDataBean> CREATOR = new Creator<StudyDataBean>() {
        @Override
        public StudyDataBean createFromParcel(Parcel source) {
            return new StudyDataBean(source);
        }

        @Override
        public StudyDataBean[] newArray(int size) {
            return new StudyDataBean[size];
        }
    };
}
