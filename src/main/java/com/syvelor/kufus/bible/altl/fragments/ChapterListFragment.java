/*
 * A dialog that reads a book's chapters from the database, shows each distinct chapter as a grid
 * cell, and on a tap starts the verse list activity for that chapter. onCreateView opens the
 * database, binds the views and, when arguments are present, fills the grid. onDestroyView closes
 * the database. The chosen chapter is sent on together with the title, the book number argument
 * and the chapter count gathered while filling the grid.
 */
package com.syvelor.kufus.bible.altl.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.adapters.ChapterAdapter;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misactivs.MiVersesListsActivityViy;
import com.syvelor.kufus.bible.altl.misapu.BookColumns;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import libs.expandableheightgridview.ExpandableHeightGridView;

/**
 * Shows a book's chapters in a grid. Tapping one opens the verse list for that chapter and then
 * closes the dialog.
 */
public class ChapterListFragment extends DialogFragment implements AdapterView.OnItemClickListener{
	private View rootView;
	private ExpandableHeightGridView chapterGrid;
	private BibleDao database;
	private TextView chapterTitle;
	/**
	 * Despite its name, this holds the value stored under BookColumns.bookNumber. It stays empty
	 * when no arguments are given and is then sent on unchanged.
	 */
	private String bookName = "";
	private int chapterCount;
	private void bindViews(){
		chapterGrid = (ExpandableHeightGridView)rootView.findViewById(R.id.list_chapter);
		chapterGrid.setOnItemClickListener(this);
		chapterTitle = (TextView) rootView.findViewById(R.id.txt_title);
	}
	//populate chapters data form database
	@SuppressWarnings("unchecked")
	private void showChapters(String bookName, String chapterName) {
		// A LinkedHashSet drops repeated chapters but keeps first-seen order, so 1, 1, 2 becomes
		// 1, 2 and chapterCount is 2.
		Set<String> chapterSet = new LinkedHashSet<String>(database.getChapters(bookName));
		List<String> chapterList = new ArrayList<String>();
		chapterList.addAll(chapterSet);
		ChapterAdapter chapterAdapter =  new ChapterAdapter(this, chapterList);
		chapterGrid.setAdapter(chapterAdapter);
		chapterCount = chapterList.size();
		chapterTitle.setText(chapterName);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layoutschaptslist, container, false);
		database = new BibleDao(getActivity());
		// The database must be open before showChapters runs below, because that method queries
		// it.
		database.open();
		bindViews();
		if (getArguments() != null) {
			bookName = getArguments().getString(BookColumns.bookNumber);
			String name = getArguments().getString(BookColumns.bookName);
			showChapters(bookName, name);
		}
		return rootView;
	}
	@Override
	public void onDestroyView() {
		database.close();
		super.onDestroyView();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String item = (String)parent.getItemAtPosition(position);
		// open the verse list for the selected chapter
		Intent  verseIntent = new Intent(getActivity(),MiVersesListsActivityViy.class);
		// The title text was set from the BookColumns.bookName argument, so it carries the book's
		// name to the next screen.
		verseIntent.putExtra(BookColumns.bookName, chapterTitle.getText().toString());
		verseIntent.putExtra(BookColumns.bookChapter, item);
		verseIntent.putExtra(BookColumns.totalChapter, chapterCount);
		verseIntent.putExtra(BookColumns.bookNumber, bookName);
		startActivity(verseIntent);
		// Dismissing after startActivity closes the chooser once the verse list has been launched.
		this.getDialog().dismiss();
	}
}
