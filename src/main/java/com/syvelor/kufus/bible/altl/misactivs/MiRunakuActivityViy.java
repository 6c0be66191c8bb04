/*
 * The main screen hosts the navigation drawer and the books fragment and sets the toolbar as its
 * action bar. It loads an interstitial ad and shows it as soon as it loads. It also schedules a
 * daily repeating alarm whose broadcast goes to MiAlarmReceiverVity. onCreate sets the content
 * view, wires the toolbar and drawer, applies the background colour, shows the "Scriptures"
 * fragment and schedules the alarm, in that order. A static instance field exposes the live
 * activity and is cleared in onDestroy.
 */
package com.syvelor.kufus.bible.altl.misactivs;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.furagimentyss.BooksFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.FragyDrawersFragmentnty;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Calendar;

public class MiRunakuActivityViy extends Activity implements FragyDrawersFragmentnty.DrawerCallbacks,InterstitialAdListener {

    private InterstitialAd interstitialAd;
    private SharedPreferences preferences;
    private Toolbar toolbar;
    private FragyDrawersFragmentnty navigationDrawer;
    private DrawerLayout drawerLayout;
    /**
     * Set in onCreate. onDestroy clears it only if it still points to this object, so a newer
     * instance's value survives when an older instance is destroyed later.
     */
    public static Activity instance;

    /**
     * Only "Scriptures" yields a fragment. Any other name leaves the container unchanged and sets
     * the title to the app name.
     */
    private void showFragment(String fragmentName) {
        BooksFragment fragment = null;
        String title = getString(R.string.app_name);
        switch (fragmentName) {
            case "Scriptures":
                title = "Scriptures";
                fragment = new BooksFragment();
                break;
            default:
                break;
        }

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }

        // The title is wrapped in small bold HTML, rendered by Html.fromHtml.
        getActionBar().setTitle(Html.fromHtml("<small><b>"+title+"</small>"));
    }

    /**
     * Uses the same HTML title formatting as showFragment, for callers that set their own title.
     */
    public void setToolbarTitle(String title){
        getActionBar().setTitle(Html.fromHtml("<small><b>"+title+"</small>"));
    }


    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Request code 100 with FLAG_UPDATE_CURRENT matches the same pending intent on every call.
     * setRepeating with a matching intent replaces the existing alarm, so each onCreate
     * reschedules it instead of adding another.
     */
    private void scheduleDailyAlarm()  {
        AlarmManager alarmMgr;
        Intent intent = new Intent(MiRunakuActivityViy.this, MiAlarmReceiverVity.class);
        //use this if you want to show repeating notification
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        //Set the alarm to fire at 7:59 a.m., and repeat daily.

        Calendar calendar = Calendar.getInstance();

        // This is 07:59:00 today, or tomorrow if that time has already passed, so the first
        // trigger never lies in the past.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 59);
        // Milliseconds are not reset, so the trigger keeps the current millisecond within
        // 07:59:00.
        calendar.set(Calendar.SECOND, 00);
        // For example, at 09:00 today's 07:59 has passed and the trigger moves to 07:59 tomorrow;
        // at 06:00 it stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        // RTC_WAKEUP fires on wall-clock time and wakes the device. The interval 1000*60*60*24 is
        // 86,400,000 ms, which is one day.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                1000 * 60 * 60 * 24,
                alarmIntent);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad load starts before the layout is set, because it needs no views.
        loadInterstitialAd();
        setContentView(R.layout.misactivitsmans);
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        instance = this;
        setActionBar(toolbar);
        getActionBar().setDisplayShowHomeEnabled(true);
        // The drawer fragment comes from the layout. setUpDrawer needs its own id, the
        // DrawerLayout and the toolbar before the callbacks are attached.
        navigationDrawer = (FragyDrawersFragmentnty)
                getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        navigationDrawer.setUpDrawer(R.id.fragment_navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        navigationDrawer.setCallbacks(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The background colour comes from MBibleApps and must be a string that Color.parseColor
        // accepts.
        drawerLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(this)));

        showFragment("Scriptures");

        //DailyNotification
        scheduleDailyAlarm();
    }

    @Override
    protected void onDestroy() {

        // Releases the interstitial held in the field.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (instance == this) {
            instance = null;
        }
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
}
