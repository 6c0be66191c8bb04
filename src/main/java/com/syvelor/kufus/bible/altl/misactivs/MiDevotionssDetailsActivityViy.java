/*
 * Shows the devotion for the current day of the year in a web view, with buttons to reload it or
 * to show the previous day's devotion, a banner ad and an interstitial ad. onCreate opens the
 * BibleDao and sets dayNumber from the calendar before calling setupViews, which reads the
 * devotion for that number; onDestroy closes the DAO. An interstitial load starts from onCreate,
 * setupViews and onBackPressed. Each load replaces the interstitialAd field, and onAdLoaded shows
 * whatever ad that field holds.
 */
package com.syvelor.kufus.bible.altl.misactivs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MiDevotionssDetailsActivityViy extends Activity implements View.OnClickListener,InterstitialAdListener {

    private TextView dayText;
    private LinearLayout rootLayout;
    private WebView webView;

    private BibleDao database;
    private ImageView todayButton;
    private ImageView previousButton;
    /**
     * Day of the year, 1 to 365 or 366, used as the key for BibleDao.getDevotion; the buttons
     * never change it.
     */
    private int dayNumber;
    private InterstitialAd interstitialAd;



    private AdView adView;
    private void setupViews() {

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Color.parseColor throws IllegalArgumentException if the stored background value is not a
        // colour string it recognises.
        webView.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(MiDevotionssDetailsActivityViy.this)));
        // The charset is given inside the MIME type, so the encoding argument is left null.
        webView.loadData(database.getDevotion(dayNumber).getText(), "text/html; charset=UTF-8", null);

        dayText = (TextView) findViewById(R.id.txt_devotions_day);
        dayText.setText("Devotion for day "+database.getDevotion(dayNumber).getDay());

        todayButton = (ImageView) findViewById(R.id.img_today_devotions);
        todayButton.setOnClickListener(this);

        previousButton = (ImageView) findViewById(R.id.img_previous_devotion);
        previousButton.setOnClickListener(this);


        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        rootLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(this)));

      // This is the second interstitial load in one onCreate, because onCreate has already started
      // one.
      loadInterstitialAd();
    }


    /**
     * Each call creates a new ad and overwrites the field; onDestroy destroys the ad held in the
     * field at that time.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.ad_unit_id2));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The interstitial is shown as soon as it finishes loading, with no further user action.
        interstitialAd.show();
    }
    @Override
    public void onBackPressed() {
        // The load starts before super.onBackPressed, which finishes this activity.
        loadInterstitialAd();
        super.onBackPressed();
    }



    @Override
    public void onClick(View v) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf1.format(Calendar.getInstance().getTime());
        switch (v.getId()) {
            // Reloads the dayNumber devotion and changes the label to the "Devotion for Today"
            // wording.
            case R.id.img_today_devotions:
                dayText.setText("Devotion for Today : Day "+database.getDevotion(dayNumber).getDay());
                webView.loadData(database.getDevotion(dayNumber).getText(), "text/html; charset=UTF-8", null);
                break;
            case R.id.img_previous_devotion:
                // Day 1 is skipped because day 0 would be requested. For example, on 1 February
                // (day 32) this shows day 31. dayNumber stays 32, so pressing again shows day 31
                // again.
                if (dayNumber != 1) {
                    webView.loadData(database.getDevotion(dayNumber-1).getText(), "text/html; charset=UTF-8", null);
                    dayText.setText("Devotion for Yesterday : Day "+database.getDevotion(dayNumber-1).getDay());
                    }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial load starts before the layout is set, because the ad does not depend on
        // any view.
        loadInterstitialAd();
        setContentView(R.layout.activitdevotdetails2);

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.banner_ad_unit_id2), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("Today's Devotion");

        database = new BibleDao(getApplicationContext());
        // The DAO must be open before setupViews, which queries it.
        database.open();

        Calendar calendar = Calendar.getInstance();
        // For example, 1 January gives 1 and 31 December gives 365, or 366 in a leap year.
        dayNumber = calendar.get(Calendar.DAY_OF_YEAR);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Closes the DAO that onCreate opened.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up starts the main activity explicitly and finishes this screen, instead of
                // relying on a declared parent.
                Intent upIntent = new Intent(getApplicationContext(), MiRunakuActivityViy.class);
                startActivity(upIntent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
