/*
 * Lists the user's notes from a BibleDao in a ListView and opens a NoteEditDialog either to add a
 * note, from the options menu, or to edit the tapped one. Both dialogs report back through
 * NoteSavedListener, which rebuilds the adapter from a fresh getNotes() query. onResume does the
 * same, so the list is always refilled from the database rather than patched. The DAO is opened in
 * onCreateView and closed in onDestroyView, and every reload depends on it being open.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.adapters.NoteAdapter;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.fragments.NoteEditDialog;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Note;

public class NotesFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	private ListView notesList;
	private LinearLayout rootLayout;
	private BibleDao dataStore;

	private MBibleApps app;

	private void setupViews(){
		notesList= (ListView) rootView.findViewById(R.id.list_notes);
		notesList.setOnItemClickListener(this);

		rootLayout= (LinearLayout)  rootView.findViewById(R.id.ll_root);
		rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

	}

	/**
	 * Replaces the adapter instead of updating it; needs notesList and dataStore, both set in
	 * onCreateView.
	 */
	private void reloadNotes(){
		NoteAdapter adapter= new NoteAdapter(this, dataStore.getNotes());
		notesList.setAdapter(adapter);
	}

	// Creates the fragment's view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.misfragsnots,container, false);


		app = (MBibleApps) getActivity().getApplication();

		dataStore= new BibleDao(getActivity());
		dataStore.open();

		setupViews();
		app.attachBackKeyListener(rootView, this);
		// Enables the options menu
		setHasOptionsMenu(true);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		dataStore.close();
		super.onDestroyView();
	}

	// Builds the options menu
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_add, menu);
	}

	// Handles options menu selections
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the add action reports the item as consumed; other items take the
		// superclass result instead.
		boolean handled = true;
		switch (item.getItemId()) {

		case R.id.action_add:
			// No arguments are set here, unlike the edit path, so the dialog opens without a note.
			NoteEditDialog dialog= new NoteEditDialog();

			dialog.setListener(new NoteEditDialog.NoteSavedListener() {
				@Override
				public void onSaved(String text) {
					reloadNotes();
				}
			});

			dialog.show(getActivity().getFragmentManager(), "Add Notes");

			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	@Override
	public void onItemClick(AdapterView<?> parents, View arg1, int position, long id) {

		// The item is the Note held by the adapter; it is passed whole through putSerializable, so
		// Note has to be Serializable.
		Note selectedNote= (Note) parents.getItemAtPosition(position);
		NoteEditDialog dialog= new NoteEditDialog();
		Bundle args = new Bundle();
		args.putSerializable("Note", selectedNote);
		// These key names and the "Edit" value must match what NoteEditDialog reads; the "Add
		// Notes" and "Edit Note" tags only name the dialog in the fragment manager.
		args.putSerializable("Refrence", "Edit");
		dialog.setArguments(args);

		dialog.setListener(new NoteEditDialog.NoteSavedListener() {

			@Override
			public void onSaved(String text) {
				reloadNotes();
			}
		});


		dialog.show(getActivity().getFragmentManager(), "Edit Note");
	}

	// Refreshes the notes whenever the fragment resumes
	@Override
	public void onResume() {
		// Runs after onCreateView in the lifecycle, so the list and DAO already exist; it also
		// picks up changes made while the fragment was paused.
		reloadNotes();
		super.onResume();
	}
}
