/*
 * Pairs a display name with an id, both as strings.
 */
package com.quatatec.app.bean;

public class Baritem {
    public String name;
    public String id;
}
