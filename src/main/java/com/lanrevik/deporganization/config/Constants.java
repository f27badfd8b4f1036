/*
 * Holds app-wide constants.
 */
package com.lanrevik.deporganization.config;

public class Constants {
    /**
     * Null, so anything defaulting to it gets null.
     */
    public static final String DEFAULT_VALUE = null;
}
