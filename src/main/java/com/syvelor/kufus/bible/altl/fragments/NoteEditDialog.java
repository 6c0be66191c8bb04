package com.syvelor.kufus.bible.altl.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.model.Note;

/**
 * Dialog that adds, edits or deletes a note. With "Refrence" equal to "Edit" saving updates the
 * note passed as "Note"; any other value adds a new note.
 */
public class NoteEditDialog extends DialogFragment implements View.OnClickListener{
	private BibleDao database;
	private TextView titleText;
	private TextView closeText;
	private EditText titleEdit;
	private EditText descriptionEdit;
	private Button saveButton;
	private Button deleteButton;
	private Note note;
	private View rootView;
	/**
	 * Stays at its initial value when the dialog is created without arguments, so save then adds a
	 * note.
	 */
	private String reference = "";
	public NoteSavedListener listener;
	
	//initializing views
	private void bindViews(){
		//edittext
		descriptionEdit = (EditText) rootView.findViewById(R.id.edt_description);
		titleEdit = (EditText) rootView.findViewById(R.id.edt_title);
		//textview
		titleText = (TextView) rootView.findViewById(R.id.txt_title);
		closeText= (TextView) rootView.findViewById(R.id.txt_close);
		closeText.setOnClickListener(this);
		//button
		saveButton = (Button) rootView.findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		deleteButton = (Button) rootView.findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);
	}
	//populate note data to edittext fields
	private void populateFields() {
		titleText.setText(note.getTitle());
		descriptionEdit.setText(note.getDescription());
		titleEdit.setText(note.getTitle());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mysdialogsnots, container, false);
		// The database is opened once per view creation and used later by the click handlers.
		database = new BibleDao(getActivity());
		database.open();
		bindViews();
		// Without arguments, note stays null and the fields start empty.
		if (getArguments() != null) {
			note = (Note) getArguments().get("Note");
			// The key is spelled "Refrence", and callers must use the same spelling.
			reference = getArguments().getString("Refrence");
			populateFields();
		}
		return rootView;
	}
	@Override
	public void onDestroyView() {
		database.close();
		super.onDestroyView();
	}
	public void setListener(NoteSavedListener listener){
		this.listener = (NoteSavedListener) listener;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_close:
			this.getDialog().dismiss();
			break;
		case R.id.btn_save:
			//check fields for validations
			if(titleEdit.getText().toString().trim().equals("")){
				titleEdit.setError("Please enter title");
				titleEdit.requestFocus();
			}else if(descriptionEdit.getText().toString().trim().equals("")){
				descriptionEdit.setError("Please enter description");
				descriptionEdit.requestFocus();
			}else {
				// Stored values are trimmed. The dialog is dismissed before listener.onSaved runs, so
				// listener must be set through setListener first.
				if (!reference.equals("Edit")) {
					//add new note to database
					database.addNote(titleEdit.getText().toString().trim(), descriptionEdit.getText().toString().trim());
					//dismiss
					this.getDialog().dismiss();
					//on successfull saving do something
					listener.onSaved("");
				}else {
					//update note 
					database.updateNote(note.getId(), 
					titleEdit.getText().toString().trim(), 
					descriptionEdit.getText().toString().trim());
					//dismiss
					this.getDialog().dismiss();
					//on successfull updating do something
					listener.onSaved("");
				}
			}
			break;
			//delete note if user wants
		case R.id.btn_delete:
			// A new note (no "Note" argument) is not stored yet, so there is nothing to delete.
			if (note != null) {
				database.deleteNote(note.getId());
			}
			this.getDialog().dismiss();
			//on successfull deleting and closing do something 
			listener.onSaved("");
			break;
		default:
			break;
		}
	}
	//interface to implement if needs to be notified once user successfully saves or deletes
	public interface NoteSavedListener{
		public void onSaved(String string);
	}
}
