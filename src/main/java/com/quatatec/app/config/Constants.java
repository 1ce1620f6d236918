package com.quatatec.app.config;

/**
 * App-wide constants.
 */
public class Constants {

    /** Handed to BaseHandler subclasses in place of msg.what once the owner is gone. */
    public static final int ACTIVITY_GONE = -1;

    /** "1" makes the invite code a required field of registration. */
    public static String invite_code = "1";

    /** Platform key handed to the fuel-card service. */
    public static String kuaidian_key = "YOUR_KUAIDIAN_KEY";
}
