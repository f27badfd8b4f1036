/*
 * Profession card that implements Parcelable by hand. writeToParcel and the Parcel constructor
 * must move img, name and url in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.lanrevik.deporganization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One profession card. Parcelable, since a tab's list goes to its page in the arguments.
 */
public class IntroduceProfessionBean implements Parcelable {
    private String img;
    private String name;
    private String url;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order img, name, url must match the reads in the Parcel constructor; a new field has
        // to go in the same position in both places.
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * No-argument constructor beside the Parcel one, so instances can still be made without a
     * Parcel.
     */
    public IntroduceProfessionBean() {
    }

    protected IntroduceProfessionBean(Parcel in) {
        this.img = in.readString();
        this.name = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this CREATOR field by name when unparcelling, so it has to stay public static
     * final.
     */
    public static final Creator<IntroduceProfessionBean> CREATOR = new Creator<IntroduceProfessionBean>() {
        @Override
        public IntroduceProfessionBean createFromParcel(Parcel source) {
            return new IntroduceProfessionBean(source);
        }

        @Override
        public IntroduceProfessionBean[] newArray(int size) {
            return new IntroduceProfessionBean[size];
        }
    };
}
