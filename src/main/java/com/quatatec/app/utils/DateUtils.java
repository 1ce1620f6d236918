package com.quatatec.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils {

    /**
     * Turns a time sent by the server as text into "yyyy-MM-dd HH:mm". The text is a Unix time in
     * seconds (10 digits or fewer) or milliseconds; any other non-empty text is returned unchanged,
     * null becomes "".
     */
    public static String format_yyyy_MMstr(String time) {
        if (time == null) {
            return "";
        }
        String s = time.trim();
        if (s.length() == 0 || !s.matches("\\d+")) {
            return s;
        }
        long value;
        try {
            value = Long.parseLong(s);
        } catch (NumberFormatException e) {
            return s;
        }
        long millis = s.length() <= 10 ? value * 1000L : value;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
