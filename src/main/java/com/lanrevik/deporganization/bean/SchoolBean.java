/*
 * Read-only campus model; phone is kept as a string, so leading zeros and separators stay intact.
 */
package com.lanrevik.deporganization.bean;

/**
 * A campus: name, address and hotline.
 */
public class SchoolBean {
    private String title;
    private String address;
    private String phone;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
