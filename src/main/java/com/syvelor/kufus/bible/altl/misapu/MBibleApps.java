/*
 * Reads display settings from the private "setting" preferences file and gives a helper that sends
 * a fragment's screen back to BooksFragment when the back key is released. Each static getter
 * opens the same preferences file on its own call; onCreate only runs the superclass setup.
 */
package com.syvelor.kufus.bible.altl.misapu;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.furagimentyss.BooksFragment;

public class MBibleApps extends Application {

    public static String getBackgroundColor(Context ctx){
        SharedPreferences pref = ctx.getSharedPreferences("setting",Context.MODE_PRIVATE);
        System.out.println("Bg Color"+pref.getString("bg",""));
        // Maps the stored "bg" colour name to a hex string; any unrecognised or missing value
        // falls back to white.
        return (pref.getString("bg","").equals("White")?"#FFFFFF":(pref.getString("bg","").equals("Gray")?"#E0E0E0":(pref.getString("bg","").equals("Yellow")?"#FFF9C4":(pref.getString("bg","").equals("Blue")?"#E1F5FE":(pref.getString("bg","").equals("Green")?"#F0FFF0":"#FFFFFF")))));
    }
    public static int getSmallFontSize(Context ctx){
        SharedPreferences pref = ctx.getSharedPreferences("setting",Context.MODE_PRIVATE);
        // Yields 12 when no small size has been saved.
        return pref.getInt("font_small",12);
    }
    public static int getBigFontSize(Context ctx){
        SharedPreferences pref = ctx.getSharedPreferences("setting",Context.MODE_PRIVATE);
        // Yields 14 when no big size has been saved.
        return pref.getInt("font_big",14);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void attachBackKeyListener(View view, final Fragment activity) {
        // The view must be focusable and focused, or its key listener receives no back-key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back key release, replace the container content with BooksFragment
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Adding to the back stack lets a later back press undo this replacement.
                    activity.getActivity().getFragmentManager().beginTransaction().replace(R.id.container_body,new BooksFragment()).addToBackStack(null).commit();
                    return true;
                }
                return false;
            }
        });
    }

}
