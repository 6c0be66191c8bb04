/*
 * Holds one saved bookmark row, filled column by column by BibleDao.getBookmarks. Every value is
 * kept as a string, including the id and book number, which are read from integer columns.
 */
package com.syvelor.kufus.bible.altl.model;

import java.io.Serializable;

public class Bookmark implements Serializable {

    /**
     * The value BibleDao.deleteBookmark matches against the id column.
     */
    private String id;

    private String bookNumber;

    private String bookName;

    private String chapter;

    private String text;

    /**
     * Date text written by addBookmark in the day, short month, year pattern.
     */
    private String date;

    /**
     * Written by addBookmark and read back from column 6.
     */
    private String versesId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVersesId() {
        return versesId;
    }

    public void setVersesId(String versesId) {
        this.versesId = versesId;
    }
}
