/*
 * Renders a chapter's verses as rows holding the verse number and the HTML-formatted verse text,
 * both at the big font size from MBibleApps. It takes a Context rather than a Fragment and gets
 * its inflater from the system inflater service.
 */
package com.syvelor.kufus.bible.altl.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Verse;

import java.util.ArrayList;
import java.util.List;

public class VerseAdapter extends ArrayAdapter<Verse> {

	private LayoutInflater inflater;
	private Context context;
	List<Verse> verses = null;
	ArrayList<Verse> allVerses;

	public VerseAdapter(Context context, List<Verse> verses) {
		super(context, R.layout.misrowsverelist, verses);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.verses = verses;
		allVerses = new ArrayList<Verse>();
		allVerses.addAll(verses);
	}

	@Override
	public int getCount() {
		// The count comes from verses, while getView reads allVerses, the copy taken at
		// construction; the two agree only while verses is left unchanged.
		return verses.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.misrowsverelist, null);
		TextView txtVerses = (TextView) rowView
				.findViewById(R.id.txt_verses_text);
		TextView txtVersNum = (TextView) rowView
				.findViewById(R.id.txt_verse_number);
		// The verse text is parsed as HTML, so its markup shows as styling rather than as tags.
		txtVerses.setText(Html.fromHtml(allVerses.get(position).getText()));
		txtVerses.setTextSize(MBibleApps.getBigFontSize(context));
		txtVersNum.setText(allVerses.get(position).getVerse());
		txtVersNum.setTextSize(MBibleApps.getBigFontSize(context));
		return rowView;
	}

}
