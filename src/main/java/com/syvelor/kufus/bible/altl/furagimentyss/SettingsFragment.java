/*
 * Lets the user choose a background colour and a font size from bottom sheets and stores the
 * choice in the private "setting" SharedPreferences. After each commit the screen repaints itself
 * through the application's getBackgroundColor or getBigFontSize. onCreateView opens the
 * preferences and finds the views. onResume paints the root and preview backgrounds and shows the
 * stored font label each time the screen returns to the foreground.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

public class SettingsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Application object cast to MBibleApps; every colour and size read here goes through it.
	 */
	MBibleApps app;
	private View rootView;
	private LinearLayout fontLayout, backgroundLayout,rootLayout;
	private TextView fontText,bgColorText, fontSizeText,colorPreviewText;

	private SharedPreferences preferences;
	/**
	 * One editor is kept for the fragment's life; each choice puts values on it and commits.
	 */
	private SharedPreferences.Editor preferencesEditor;

	private void setupViews(){

		colorPreviewText= (TextView) rootView.findViewById(R.id.txt_color_preview);
		fontSizeText= (TextView) rootView.findViewById(R.id.txt_font_size);
		bgColorText= (TextView)  rootView.findViewById(R.id.txt_bg_color);
		// Both labels start at the current big size; fontSizeText is only resized after a font
		// choice.
		bgColorText.setTextSize(app.getBigFontSize(getActivity()));
		fontText=(TextView) rootView.findViewById(R.id.txt_font);
		fontText.setTextSize(app.getBigFontSize(getActivity()));

		fontLayout= (LinearLayout) rootView.findViewById(R.id.ll_font);
		fontLayout.setOnClickListener(this);

		backgroundLayout= (LinearLayout) rootView.findViewById(R.id.ll_background);
		backgroundLayout.setOnClickListener(this);

		// Its background is not set here; onResume paints it, and onResume runs after
		// onCreateView.
		rootLayout= (LinearLayout)  rootView.findViewById(R.id.ll_root_layout);


	}

	// Creates the fragment's view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragssetts,container, false);

		app = (MBibleApps) getActivity().getApplication();

		// The keys this screen writes ("bg", "font", "font_small", "font_big") all live in this
		// "setting" file.
		preferences = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		setupViews();
		app.attachBackKeyListener(rootView, this);

		return rootView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// A fresh builder per click, so items from an earlier sheet are not carried over.
		BottomSheet.Builder builder= new BottomSheet.Builder(getActivity());

		// A view with neither id leaves the builder unused, and no sheet is shown.
		switch (v.getId()) {
		case R.id.ll_background:
			// Sheet ids 0 to 4 are the values the listener's switch receives, so their order and
			// the cases below must stay in step; each label is also the string stored under "bg".
			builder.sheet(0,getResources().getDrawable( R.drawable.ic_clearwhyte),"White");
			builder.sheet(1, getResources().getDrawable(R.drawable.ic_clearlgreeay),"Gray");
			builder.sheet(2, getResources().getDrawable(R.drawable.ic_clearyello),"Yellow");
			builder.sheet(3, getResources().getDrawable(R.drawable.ic_clrlyghtsblu),"Blue");
			builder.sheet(4, getResources().getDrawable(R.drawable.ic_clearlghts),"Green");

			builder.title("Select Action").listener(new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int id) {
					switch (id) {

					case 0:
						preferencesEditor.putString("bg","White");
						// commit() writes before returning, so the getBackgroundColor reads that
						// follow run after "White" is stored.
						preferencesEditor.commit();
						rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

						colorPreviewText
						.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
						break;
					// Same steps as case 0; only the stored colour name differs, and cases 2 to 4
					// repeat the pattern for Yellow, Blue and Green.
					case 1:
						preferencesEditor.putString("bg","Gray");
						preferencesEditor.commit();
						rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

						colorPreviewText
						.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
						break;
					case 2:
						preferencesEditor.putString("bg","Yellow");
						preferencesEditor.commit();
						rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

						colorPreviewText
						.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
						break;
					case 3:
						preferencesEditor.putString("bg","Blue");
						preferencesEditor.commit();
						rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

						colorPreviewText
						.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
						break;
					case 4:
						preferencesEditor.putString("bg","Green");
						preferencesEditor.commit();
						rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

						colorPreviewText
						.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
						break;
					}
				}

			}).show();
			break;
		case R.id.ll_font:
			// Ids 0 to 3 map to Small, Medium, Large and Huge in the switch below.
			builder.sheet(0,"Small");
			builder.sheet(1, "Medium");
			builder.sheet(2, "Large");
			builder.sheet(3, "Huge");

			builder.title("Select Action").listener(new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int id) {
					switch (id) {

					case 0:
						// Each size stores a pair with the big value two above the small one:
						// Small 10/12, Medium 12/14, Large 14/16, Huge 16/18, plus its label under
						// "font".
						preferencesEditor.putInt("font_small", 10);
						preferencesEditor.putInt("font_big", 12);
						preferencesEditor.putString("font", "Small");
						preferencesEditor.commit();
						fontSizeText.setText("Small");

						// Resizes all three labels after the commit so they take the chosen size
						// at once.
						fontSizeText.setTextSize(app.getBigFontSize(getActivity()));
						bgColorText.setTextSize(app.getBigFontSize(getActivity()));
						fontText.setTextSize(app.getBigFontSize(getActivity()));
						break;
					case 1:

						preferencesEditor.putInt("font_small", 12);
						preferencesEditor.putInt("font_big", 14);
						preferencesEditor.putString("font", "Medium");
						preferencesEditor.commit();
						fontSizeText.setText("Medium");

						fontSizeText.setTextSize(app.getBigFontSize(getActivity()));
						bgColorText.setTextSize(app.getBigFontSize(getActivity()));
						fontText.setTextSize(app.getBigFontSize(getActivity()));


						break;
					case 2:
						preferencesEditor.putInt("font_small", 14);
						preferencesEditor.putInt("font_big", 16);
						preferencesEditor.putString("font", "Large");
						preferencesEditor.commit();
						fontSizeText.setText("Large");

						fontSizeText.setTextSize(app.getBigFontSize(getActivity()));
						bgColorText.setTextSize(app.getBigFontSize(getActivity()));
						fontText.setTextSize(app.getBigFontSize(getActivity()));

						break;
					case 3:
						preferencesEditor.putInt("font_small", 16);
						preferencesEditor.putInt("font_big", 18);
						preferencesEditor.putString("font", "Huge");
						preferencesEditor.commit();
						fontSizeText.setText("Huge");

						fontSizeText.setTextSize(app.getBigFontSize(getActivity()));
						bgColorText.setTextSize(app.getBigFontSize(getActivity()));
						fontText.setTextSize(app.getBigFontSize(getActivity()));

						break;
					}
				}

			}).show();
			break;
		}

	}

	// Re-applies the stored settings whenever the fragment resumes
	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		// Repainted on every resume, not only after a choice, so the screen shows the stored
		// values whenever it comes back.
		rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
		colorPreviewText
		.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
		// Shows an empty label until a font has been chosen, since "" is the default.
		fontSizeText.setText(preferences.getString("font", ""));
		super.onResume();
	}
}
