/*
 * Gathers what is confirmed for a report: a name, an id card string, two ReportLayerBean choices
 * and two SchoolProfessionBean choices. It is Parcelable so it can travel inside an Android
 * Parcel, for example in an Intent extra. writeToParcel and the Parcel constructor must handle the
 * six fields in the same order, and CREATOR rebuilds objects through that constructor.
 */
package com.lanrevik.deporganization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportConfirmBean implements Parcelable {
    private String name;
    private String idcard;
    private ReportLayerBean layer1;
    private ReportLayerBean layer2;
    private SchoolProfessionBean school1;
    private SchoolProfessionBean school2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public ReportLayerBean getLayer1() {
        return layer1;
    }

    public void setLayer1(ReportLayerBean layer1) {
        this.layer1 = layer1;
    }

    public ReportLayerBean getLayer2() {
        return layer2;
    }

    public void setLayer2(ReportLayerBean layer2) {
        this.layer2 = layer2;
    }

    public SchoolProfessionBean getSchool1() {
        return school1;
    }

    public void setSchool1(SchoolProfessionBean school1) {
        this.school1 = school1;
    }

    public SchoolProfessionBean getSchool2() {
        return school2;
    }

    public void setSchool2(SchoolProfessionBean school2) {
        this.school2 = school2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.idcard);
        // The layers go through writeParcelable, which records the class so readParcelable can
        // find ReportLayerBean's CREATOR through the given class loader. A null layer is written
        // and read back as null.
        dest.writeParcelable(this.layer1, flags);
        dest.writeParcelable(this.layer2, flags);
        // The schools are written with Java serialization rather than as Parcelables, so
        // SchoolProfessionBean has to be Serializable, and reading casts the result back.
        dest.writeSerializable(this.school1);
        dest.writeSerializable(this.school2);
    }

    public ReportConfirmBean() {
    }

    /**
     * Reads in exactly the write order: name, idcard, layer1, layer2, school1, school2. Swapping
     * two reads would hand values to the wrong fields or fail the cast.
     */
    protected ReportConfirmBean(Parcel in) {
        this.name = in.readString();
        this.idcard = in.readString();
        this.layer1 = in.readParcelable(ReportLayerBean.class.getClassLoader());
        this.layer2 = in.readParcelable(ReportLayerBean.class.getClassLoader());
        this.school1 = (SchoolProfessionBean) in.readSerializable();
        this.school2 = (SchoolProfessionBean) in.readSerializable();
    }

    public static final Creator<ReportConfirmBean> CREATOR = new Creator<ReportConfirmBean>() {
        @Override
        public ReportConfirmBean createFromParcel(Parcel source) {
            return new ReportConfirmBean(source);
        }

        @Override
        public ReportConfirmBean[] newArray(int size) {
            return new ReportConfirmBean[size];
        }
    };
}
