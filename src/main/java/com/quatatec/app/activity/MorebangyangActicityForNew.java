package com.quatatec.app.activity;

/**
 * The category list opened from the second entry of the business-school nav grid; the same
 * screen as MorebangyangActicity.
 */
public class MorebangyangActicityForNew extends MorebangyangActicity {
}
