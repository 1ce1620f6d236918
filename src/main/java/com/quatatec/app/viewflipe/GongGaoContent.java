/*
 * Plain data holder with a public integer id, an integer title and a string content, and no
 * behavior.
 */
package com.quatatec.app.viewflipe;

public class GongGaoContent {

    public int id;
    public int title;
    public String content;


}
