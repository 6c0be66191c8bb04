/*
 * Mutable static string keys naming book number, name, chapter and total-chapter fields.
 */
package com.syvelor.kufus.bible.altl.misapu;

public class BookColumns {
    public static String bookNumber="book_number";
    public static String bookName="book_name";
    public static String bookChapter="book_chapter";
    public static String totalChapter="total_chapter";
}
