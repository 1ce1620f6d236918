/*
 * Bundles a key, a name and a value, all plain strings.
 */
package com.quatatec.app.bean;

public class KeyValueBean {

    public String key;
    public String name;
    public String value;
}
