/*
 * A splash screen that writes default display settings on the first run, then after 1.5 seconds
 * opens the main activity and finishes. The "is_set" flag in the "setting" preferences marks that
 * the defaults exist, so later launches keep whatever values are saved.
 */
package com.syvelor.kufus.bible.altl.misactivs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.syvelor.kufus.bible.altl.R;

public class MiLaunchSplashsActivityViy extends Activity {

    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    private void scheduleMainActivity() {
        // The handler posts to the main thread. Calling finish removes the splash from the back
        // stack, so Back from the main screen does not return here.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), MiRunakuActivityViy.class));
                finish();
            }
        }, 1500);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitssplashs);

        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        // On the first run the flag is absent and reads as false.
        if (!preferences.getBoolean("is_set", false)) {
            System.out.println("Ifffffffffffffffffffffffffffffffffffff");
            editor = preferences.edit();
            editor.putString("font", "Medium");
            editor.putInt("font_small", 12);
            editor.putInt("font_big", 14);
            editor.putString("bg", "White");
            editor.putBoolean("is_set", true);
            // commit writes synchronously, so the defaults are stored before the main activity can
            // read them.
            editor.commit();
        }
        else {
            System.out.println("Elseeeeeeeeeeeeeeeeeeeeeeeeeeee");
        }
        scheduleMainActivity();
    }
}
