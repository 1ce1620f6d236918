package com.quatatec.app.bean;

/**
 * One chosen attribute value of a goods line (colour, size...).
 */
public class Selectbean {
    public String value;

    public String getValue() {
        return value;
    }
}
