/*
 * Data access for two bundled SQLite databases: one holds books, verses, notes and bookmarks, the
 * other holds daily devotions. The constructor only creates the two helpers. open() stores a
 * database handle from each, and close() releases them. Every query or write in between uses those
 * stored handles, so calling any other method before open() fails on a null handle. Read methods
 * walk a cursor from the first row to past the last and map columns by position into model
 * objects, so they depend on the tables' column order. Writes use ContentValues and bound
 * selection arguments.
 */
package com.syvelor.kufus.bible.altl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvelor.kufus.bible.altl.model.Book;
import com.syvelor.kufus.bible.altl.model.Bookmark;
import com.syvelor.kufus.bible.altl.model.Devotion;
import com.syvelor.kufus.bible.altl.model.Note;
import com.syvelor.kufus.bible.altl.model.Verse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BibleDao {

    private SQLiteOpenHelper bibleHelper;

    /**
     * Stays null until open() runs, and every Bible query and write dereferences it.
     */
    private SQLiteDatabase bibleDb;

    private SQLiteOpenHelper devotionHelper;

    private SQLiteDatabase devotionDb;

    public BibleDao(Context context){
        this.bibleHelper = new BibleOpenHelper(context);
        this.devotionHelper = new DevotionOpenHelper(context);
    }

    /**
     * Returns a Devotion for the given day, reading column 0 as the integer day and column 1 as
     * the text. If no row matches, the loop never runs and both fields stay null. If several rows
     * match, each overwrites the previous one, so the last row wins.
     */
    public Devotion getDevotion(int day){
        Devotion devotion = new Devotion();
        String sql = "SELECT * FROM devotions WHERE day = " + day;
        Cursor cursor = devotionDb.rawQuery(sql , null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty or unfilled object is returned. The same holds in every read method
        // here.
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            devotion.setDay(String.valueOf(cursor.getInt(0)));
            devotion.setText(cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();
        return devotion;
    }

    public ArrayList<String> getChapters(String bookNumber){
        ArrayList<String> chapters = new ArrayList<String>();
        // Selects one row per verse, not per chapter, with no ORDER BY. A chapter with three
        // verses contributes its number three times, so callers drop duplicates, as
        // BookmarksFragment does with a LinkedHashSet.
        String sql = "SELECT chapter FROM verses where book_number = " + bookNumber;
        Cursor cursor = bibleDb.rawQuery(sql, null);
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            chapters.add(
                    String.valueOf(cursor.getInt(0)));
            cursor.moveToNext();
        }

        cursor.close();
        return chapters;
    }

    public List<Verse> getVerses(String chapter, String bookNumber){
        List<Verse> verses = new ArrayList<Verse>();
        // Both arguments go into the SQL text unquoted, so they are expected to be numeric strings
        // such as 3 and 43.
        String strSQL = "SELECT * FROM verses where " +
                        "chapter=" + chapter + " AND " +
                        "book_number=" + bookNumber;
        Cursor cursor = bibleDb.rawQuery(strSQL, null);
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            Verse verse = new Verse();
            // Columns 0 to 2 are read as integers and turned into text, and column 3 is the verse
            // text.
            verse.setBookNumber(String.valueOf(cursor.getInt(0)));
            verse.setChapter(String.valueOf(cursor.getInt(1)));
            verse.setVerse(String.valueOf(cursor.getInt(2)));
            verse.setText(cursor.getString(3));
            verses.add(verse);
            cursor.moveToNext();
        }

        cursor.close();
        return verses;
    }

    public void open(){
        // Both handles are writable because notes and bookmarks are written through bibleDb.
        bibleDb = bibleHelper.getWritableDatabase();
        devotionDb = devotionHelper.getWritableDatabase();
    }

    public void close(){
        // Closing the helpers closes the databases they opened. The handle fields still point at
        // them, so this object needs open() again before it can be reused.
        bibleHelper.close();
        devotionHelper.close();
    }

    public void updateNote(String notesId,
                           String notesTitle,
                           String notesDescription){

        ContentValues values = new ContentValues();
        values.put("notes_title", notesTitle);
        values.put("notes_description", notesDescription);
        // Matches by notes_id through a bound argument. An id with no row updates nothing and
        // raises no error, and the date column keeps its old value.
        bibleDb.update("notes",
                values,
                "notes_id = ?",
                new String[]{notesId});

    }

    public void addBookmark(String chapter,
                            String bookNumber,
                            String bookName,
                            String text,
                            String versesId){
        ContentValues values = new ContentValues();
        values.put("chapter", chapter);
        values.put("book_number", bookNumber);
        values.put("book_name", bookName);
        values.put("text", text);

        // Stamps the current time as text: a two-digit day, an abbreviated month name, a comma and
        // a four-digit year, in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
        values.put("date", dateFormat.format(new Date()));
        values.put("verses_id", versesId);

        bibleDb.insert("bookmarks", null, values);
    }

    public List<Book> getBooks(){
        List<Book> books = new ArrayList<Book>();
        Cursor cursor = bibleDb.rawQuery("SELECT * FROM books", null);
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            Book book = new Book();
            // Columns 0 to 3 are the accent colour, the book number (an integer read as text), the
            // full name and the short name.
            book.setAccentColor(cursor.getString(0));
            book.setNumber(String.valueOf(cursor.getInt(1)));
            book.setName(cursor.getString(2));
            book.setShortName(cursor.getString(3));
            books.add(book);

            cursor.moveToNext();
        }

        cursor.close();

        return books;
    }

    public void deleteBookmark(String bookmarkId){
        // Deletes by the id column. An id that matches no row deletes nothing.
        bibleDb.delete("bookmarks", "id = ?", new String[]{bookmarkId});
    }

    public void addNote(String noteTitle, String noteDescription){
        ContentValues values = new ContentValues();
        values.put("notes_title", noteTitle);
        values.put("notes_description", noteDescription);

        // Same date text pattern as addBookmark uses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
        values.put("date", dateFormat.format(new Date()));

        bibleDb.insert("notes", null, values);
    }

    public List<Bookmark> getBookmarks(){
        List<Bookmark> bookmarks = new ArrayList<Bookmark>();
        Cursor cursor = bibleDb.rawQuery("SELECT * FROM bookmarks", null);
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            Bookmark bookmark = new Bookmark();
            // Columns are read in this order: id, book number, chapter, book name, text, date,
            // verses id. Only id and book number are read as integers.
            bookmark.setId(String.valueOf(cursor.getInt(0)));
            bookmark.setBookNumber(String.valueOf(cursor.getInt(1)));
            bookmark.setChapter(cursor.getString(2));
            bookmark.setBookName(cursor.getString(3));
            bookmark.setText(cursor.getString(4));
            bookmark.setDate(cursor.getString(5));
            bookmark.setVersesId(cursor.getString(6));
            bookmarks.add(bookmark);

            cursor.moveToNext();
        }

        cursor.close();

        return bookmarks;
    }

    public void deleteNote(String noteId){
        // Matches notes_id, the same key updateNote uses.
        bibleDb.delete("notes", "notes_id = ?", new String[]{noteId});
    }

    public List<Note> getNotes(){

        List<Note> notes = new ArrayList<Note>();
        Cursor cursor = bibleDb.rawQuery("SELECT * FROM notes", null);
        cursor.moveToFirst();

        while (! cursor.isAfterLast()){
            Note note = new Note();
            // Column 0 is read as an integer id, then title, description and date as text.
            note.setId(String.valueOf(cursor.getInt(0)));
            note.setTitle(cursor.getString(1));
            note.setDescription(cursor.getString(2));
            note.setDate(cursor.getString(3));
            notes.add(note);

            cursor.moveToNext();
        }

        cursor.close();

        return notes;
    }

}
