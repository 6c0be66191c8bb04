/*
 * Holds one notes row built by BibleDao.getNotes, with every value kept as text.
 */
package com.syvelor.kufus.bible.altl.model;

import java.io.Serializable;

public class Note implements Serializable {

    /**
     * Integer column 0 of the row, converted to text.
     */
    private String id;

    private String title;

    private String description;

    /**
     * Date text written by addNote in the day, short month, year pattern.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
