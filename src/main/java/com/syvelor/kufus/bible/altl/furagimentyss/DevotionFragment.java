/*
 * Shows one devotion as HTML in a WebView, picked by the current day of the year. Two image
 * buttons switch between that day's devotion and the one for the day before. onCreateView opens a
 * BibleDao, stores the day number, then builds the views, which read both. onDestroyView closes
 * the DAO again, so every lookup runs between those two calls.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misactivs.MiRunakuActivityViy;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

import java.util.Calendar;

public class DevotionFragment extends Fragment implements View.OnClickListener{

	private MBibleApps app;
	private View rootView;
	private LinearLayout rootLayout;
	private WebView webView;
	private TextView dayTitleText;
	private ImageView todayButton,previousButton;

	private BibleDao devotionStore;
	/**
	 * 1-based day of the year (1 for January 1), set once in onCreateView and used as the key for
	 * getDevotion; nothing changes it afterwards.
	 */
	private int dayOfYear;

	private void setupViews(){
		webView = (WebView) rootView.findViewById(R.id.webview);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDisplayZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// parseColor accepts colour names or #RRGGBB-style strings and throws
		// IllegalArgumentException on anything else, so the app's background value must be one of
		// those.
		webView.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));

		String lval= devotionStore.getDevotion(dayOfYear).getText();
		// The charset is carried in the MIME type, which is why the encoding argument is null.
		webView.loadData(lval, "text/html; charset=UTF-8", null);

		dayTitleText= (TextView) rootView.findViewById(R.id.txt_devotions_day);
		dayTitleText.setText("Today's Devotion ");

		todayButton= (ImageView) rootView.findViewById(R.id.img_today_devotions);
		todayButton.setOnClickListener(this);

		previousButton= (ImageView) rootView.findViewById(R.id.img_previous_devotion);
		previousButton.setOnClickListener(this);


		rootLayout= (LinearLayout)  rootView.findViewById(R.id.ll_root);
		rootLayout.setBackgroundColor(Color.parseColor(app.getBackgroundColor(getActivity())));
	}


	// Creates the fragment's view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.myactivtsdevotnsdetails,container, false);
		((MiRunakuActivityViy) getActivity())
		.setToolbarTitle("Devotions");



		app = (MBibleApps) getActivity().getApplication();
		devotionStore= new BibleDao(getActivity());
		devotionStore.open();

		// Must run before setupViews, which loads the devotion for this day number.
		Calendar calendar = Calendar.getInstance();
		dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

		setupViews();

		app.attachBackKeyListener(rootView, this);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		devotionStore.close();
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_today_devotions:
			dayTitleText.setText("Today ");
			webView.loadData(devotionStore.getDevotion(dayOfYear).getText(), "text/html; charset=UTF-8", null);
			break;
		case R.id.img_previous_devotion:
			// On day 1 there is no earlier day, so the press does nothing; otherwise it always
			// shows dayOfYear - 1, e.g. day 45 shows 44 however often it is pressed.
			if(dayOfYear!=1){
				webView.loadData(devotionStore.getDevotion(dayOfYear-1).getText(), "text/html; charset=UTF-8", null);
				dayTitleText.setText("Yesterday ");
			}
			break;
		}

	}
}
