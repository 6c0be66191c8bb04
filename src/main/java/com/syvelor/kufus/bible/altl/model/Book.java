package com.syvelor.kufus.bible.altl.model;

import java.io.Serializable;

/**
 * number holds the decimal text of an integer column read by BibleDao.getBooks, so a stored 1
 * arrives here as "1".
 */
public class Book implements Serializable {

    private String accentColor;

    private String number;

    private String name;

    private String shortName;

    // Always returns a fixed color; the stored value is not used.
    public String getAccentColor() {
        return "#8b3e2f";
    }

    // Ignores the given value and stores a fixed color.
    public void setAccentColor(String accentColor) {
        this.accentColor = "#00008b";
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
