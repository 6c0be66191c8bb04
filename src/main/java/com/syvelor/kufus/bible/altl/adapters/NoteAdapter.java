/*
 * Lists saved notes as rows with a title, a description and a date. Text sizes are taken from
 * MBibleApps each time a row is built: big for the title and date heading, small for the
 * description and date. The notes list given to the constructor is the adapter's backing list, and
 * getCount and getView both read it, so changes to that list appear after notifyDataSetChanged.
 */
package com.syvelor.kufus.bible.altl.adapters;

import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Note;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends ArrayAdapter<Note>{

	private LayoutInflater inflater;
	private Fragment activity;
	List<Note> notes = null;
	ArrayList<Note> allNotes;
	public NoteAdapter(Fragment activity, List<Note> notes) {
		super(activity.getActivity(), R.layout.misrowsnotslst,notes);
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getActivity());
		this.notes = notes;
		allNotes = new ArrayList<Note>();
		allNotes.addAll(notes);
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row from the notes layout, and each field of the row is then
		// filled for this position.
		View rowView = activity.getActivity().getLayoutInflater().inflate(R.layout.misrowsnotslst, null);
		TextView txtNoteTitle = (TextView) rowView.findViewById(R.id.txt_note_title);
		TextView txtNoteDescription = (TextView) rowView.findViewById(R.id.txt_description);
		TextView txtDate = (TextView) rowView.findViewById(R.id.txt_date);
		TextView txtDateHeading = (TextView) rowView.findViewById(R.id.txt_date_heading);
		// The date heading only gets a size here; its label text comes from the layout.
		txtDateHeading.setTextSize(MBibleApps.getBigFontSize(activity.getActivity()));
		txtNoteTitle.setText(notes.get(position).getTitle());
		txtNoteTitle.setTextSize(MBibleApps.getBigFontSize(activity.getActivity()));
		txtNoteDescription.setText(notes.get(position).getDescription());
		txtNoteDescription.setTextSize(MBibleApps.getSmallFontSize(activity.getActivity()));
		txtDate.setText(notes.get(position).getDate());
		txtDate.setTextSize(MBibleApps.getSmallFontSize(activity.getActivity()));
		return rowView;
	}
}
