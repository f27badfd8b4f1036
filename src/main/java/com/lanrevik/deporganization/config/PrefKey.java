/*
 * Maps each preference entry to the string it is stored under.
 */
package com.lanrevik.deporganization.config;

public enum PrefKey{
    USERBEAN("user"),CURRENT_PROFESSION_NAME("current_profession_name"), CURRENT_PROFESSION_ID("current_profession_id");

    /**
     * getKey returns this string, not the enum constant name.
     */
    private String key;
    PrefKey(String key){
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
