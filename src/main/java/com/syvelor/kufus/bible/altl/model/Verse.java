/*
 * Holds one verse row built by BibleDao.getVerses, storing the book number, chapter and verse
 * number as text read from integer columns. Only the verse number and text have getters.
 */
package com.syvelor.kufus.bible.altl.model;

import java.io.Serializable;

public class Verse implements Serializable {

    private String bookNumber;

    private String chapter;

    private String verse;

    private String text;

    public String getVerse() {
        return verse;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getText() {
        return text;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public void setText(String text) {
        this.text = text;
    }
}
