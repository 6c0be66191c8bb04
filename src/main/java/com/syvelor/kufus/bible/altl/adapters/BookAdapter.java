/*
 * Feeds a list of books to a list view and narrows it by a case-insensitive substring match on
 * each book's short name. The constructor keeps a full copy in allBooks. The books list is the
 * same list handed to ArrayAdapter, so filter rebuilds that shared list in place from the copy and
 * then tells the view to redraw.
 */
package com.syvelor.kufus.bible.altl.adapters;

import android.app.Fragment;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.model.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookAdapter extends ArrayAdapter<Book> {
	private LayoutInflater inflater;
	private Fragment activity;
	List<Book> books = null;
	ArrayList<Book> allBooks;
	public BookAdapter(Fragment activity,List<Book> books) {
		super(activity.getActivity(), R.layout.misrowsbukslst,books);
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getActivity());
		this.books = books;
		allBooks = new ArrayList<Book>();
		allBooks.addAll(books);
	}
	/**
	 * A null charText throws NullPointerException, and an empty one restores every book. For
	 * example, "ab" keeps a book whose short name is "XAbY", since both sides are lowercased in
	 * the default locale.
	 */
	public void filter(String charText){
		charText = charText.toLowerCase(Locale.getDefault());
		books.clear();
		if (charText.length() == 0) {
			books.addAll(allBooks);
		} else {
			for (Book b : allBooks) {
				if (b.getShortName().toLowerCase(Locale.getDefault()).contains(charText)) {
					books.add(b);
				} 
			}
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = activity.getActivity().getLayoutInflater().inflate(R.layout.misrowsbukslst, null);
		TextView txtBookName = (TextView) rowView.findViewById(R.id.txt_book_short_name);
		TextView txtBookChapter = (TextView) rowView.findViewById(R.id.txt_book_long_name);
		View view = (View) rowView.findViewById(R.id.view_saperator);
		txtBookName.setText(books.get(position).getName());
		// Color.parseColor throws IllegalArgumentException if the accent color string is not in a
		// form it can parse, and the same color also tints the separator below.
		txtBookName.setTextColor(Color.parseColor(books.get(position).getAccentColor()));
		txtBookChapter.setText(books.get(position).getShortName());
		view.setBackgroundColor(Color.parseColor(books.get(position).getAccentColor()));
		return rowView;
	}
}
