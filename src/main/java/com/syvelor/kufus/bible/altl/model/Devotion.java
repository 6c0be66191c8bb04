/*
 * Holds one devotion read by BibleDao.getDevotion. Both fields stay null when no row matches the
 * day.
 */
package com.syvelor.kufus.bible.altl.model;

import java.io.Serializable;

public class Devotion implements Serializable {

    private String day;

    private String text;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
