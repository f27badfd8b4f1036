/*
 * Describes one selectable layer option: an id, name, form id and form name, institution id,
 * delete flag, two timestamp strings and an isCheck flag. It is Parcelable. writeToParcel writes
 * the nine fields in a fixed order, and the protected Parcel constructor reads them back in that
 * same order. CREATOR is what ReportConfirmBean's readParcelable calls use to rebuild instances.
 */
package com.lanrevik.deporganization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportLayerBean implements Parcelable {
    /**
     * The flag is carried through the Parcel along with the record fields, so a checked state
     * survives being passed between components.
     */
    private boolean isCheck;
    private int id;
    private String name;
    private int form_id;
    private String create_time;
    private String updated_at;
    private int institutions_id;
    private int is_del;
    private String form_name;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setCheck while the getter is isCheck, which follows the usual boolean
     * accessor pattern for a field named isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getForm_id() {
        return form_id;
    }

    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getInstitutions_id() {
        return institutions_id;
    }

    public void setInstitutions_id(int institutions_id) {
        this.institutions_id = institutions_id;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No boolean write is used here, so the flag is stored as one byte: 1 for true and 0 for
        // false. The reader treats any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.form_id);
        dest.writeString(this.create_time);
        dest.writeString(this.updated_at);
        dest.writeInt(this.institutions_id);
        dest.writeInt(this.is_del);
        dest.writeString(this.form_name);
    }

    public ReportLayerBean() {
    }

    /**
     * Each read must stay aligned with writeToParcel. After the byte come int, String, int,
     * String, String, int, int, String. Adding a field to one method but not the other shifts
     * every later value.
     */
    protected ReportLayerBean(Parcel in) {
        this.isCheck = in.readByte() != 0;
        this.id = in.readInt();
        this.name = in.readString();
        this.form_id = in.readInt();
        this.create_time = in.readString();
        this.updated_at = in.readString();
        this.institutions_id = in.readInt();
        this.is_del = in.readInt();
        this.form_name = in.readString();
    }

    public static final Creator<ReportLayerBean> CREATOR = new Creator<ReportLayerBean>() {
        @Override
        public ReportLayerBean createFromParcel(Parcel source) {
            return new ReportLayerBean(source);
        }

        @Override
        public ReportLayerBean[] newArray(int size) {
            return new ReportLayerBean[size];
        }
    };
}
