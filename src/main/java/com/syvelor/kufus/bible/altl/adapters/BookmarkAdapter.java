/*
 * Renders bookmarks as list rows showing the book name, the chapter and verse reference, the date
 * and the verse text. Text sizes come from the app's big and small font settings, which are read
 * through MBibleApps each time a row is built. The list passed to the constructor is the adapter's
 * backing list, and getCount and getView both read it.
 */
package com.syvelor.kufus.bible.altl.adapters;

import android.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Bookmark;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends ArrayAdapter<Bookmark>{
	private LayoutInflater inflater;
	private Fragment activity;
	List<Bookmark> bookmarks = null;
	ArrayList<Bookmark> allBookmarks;
	public BookmarkAdapter(Fragment activity,List<Bookmark> bookmarks) {
		super(activity.getActivity(), R.layout.misrowsbokmklst,bookmarks);
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getActivity());
		this.bookmarks = bookmarks;
		allBookmarks = new ArrayList<>();
		allBookmarks.addAll(bookmarks);
	}
	@Override
	public int getCount() {
		return bookmarks.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call, so every text and size below is set from scratch for
		// that position.
		View rowView = activity.getActivity().getLayoutInflater().inflate(R.layout.misrowsbokmklst, null);
		TextView txtBookTitle = (TextView) rowView.findViewById(R.id.txt_book_name);
		TextView txtBookChapter = (TextView) rowView.findViewById(R.id.txt_book_chapter);
		TextView txtVerseText = (TextView) rowView.findViewById(R.id.txt_verses_text);
		TextView txtDate = (TextView) rowView.findViewById(R.id.txt_date);
		TextView txtDatehead = (TextView) rowView.findViewById(R.id.txt_date_heading);
		txtBookTitle.setText(bookmarks.get(position).getBookName());
		txtBookTitle.setTextSize(MBibleApps.getBigFontSize(activity.getActivity()));
		// Builds the reference as "(chapter : verses)", so chapter 3 with verse id 16 gives "(3 :
		// 16)".
		txtBookChapter.setText("("+ bookmarks.get(position).getChapter()+" : "+ bookmarks.get(position).getVersesId()+")");
		txtBookChapter.setTextSize(MBibleApps.getSmallFontSize(activity.getActivity()));
		txtDate.setText(bookmarks.get(position).getDate());
		txtDate.setTextSize(MBibleApps.getSmallFontSize(activity.getActivity()));
		// Only the date heading's size is set here; its label text comes from the layout.
		txtDatehead.setTextSize(MBibleApps.getBigFontSize(activity.getActivity()));
		// The stored verse text is parsed as HTML, so markup in it shows as styling rather than as
		// raw tags.
		txtVerseText.setText(Html.fromHtml(bookmarks.get(position).getText()));
		txtVerseText.setTextSize(MBibleApps.getSmallFontSize(activity.getActivity()));
		return rowView;
	}
}
