/*
 * Names the app events, such as login, logout and report steps, as plain enum tags.
 */
package com.lanrevik.deporganization.config;

public enum EventType {
    LOGIN_SUCCESS,
    LOGOUT,
    START_INSTALL_PERMISSIONSETTING,
    START_REPORT_FRAGMENT,
    REPORT_CONFIRM_SUBMIT
}
