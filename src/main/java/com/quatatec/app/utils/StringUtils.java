package com.quatatec.app.utils;

/**
 * String helpers for values that the server sends as text.
 */
public class StringUtils {

    /** The number in the text, or 0 when the text is null, empty or not a number. */
    public static double doStringToDouble(String value) {
        if (value == null) {
            return 0;
        }
        String s = value.trim();
        if (s.length() == 0) {
            return 0;
        }
        try {
            double d = Double.parseDouble(s);
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
