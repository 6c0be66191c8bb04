/*
 * Shows chapter labels in a grid, with one text cell per entry.
 */
package com.syvelor.kufus.bible.altl.adapters;

import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends ArrayAdapter<String> {

	private LayoutInflater inflater;
	private Fragment activity;
	List<String> chapters = null;
	ArrayList<String> allChapters;
	/**
	 * The book row layout is given to ArrayAdapter, but getView inflates the chapter layout for
	 * each cell instead.
	 */
	public ChapterAdapter(Fragment activity,List<String> chapters) {
		super(activity.getActivity(), R.layout.misrowsbukslst, chapters);
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getActivity());
		this.chapters = chapters;
		allChapters = new ArrayList<String>();
		allChapters.addAll(chapters);
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = activity.getActivity().getLayoutInflater().inflate(R.layout.missrowchpterlist, null);
		TextView txtChapterName = (TextView) rowView.findViewById(R.id.txt_chapter);
		// Reads from allChapters, the copy made in the constructor, so later changes to the
		// chapters list change the count but not the labels shown.
		txtChapterName.setText(allChapters.get(position));
		return rowView;
	}
}
