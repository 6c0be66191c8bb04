package com.syvelor.kufus.bible.altl.furagimentyss;

import android.os.Bundle;
import android.support.v4.b.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

/**
 * Apart from inflating its layout, this only passes its root view to
 * MBibleApps.attachBackKeyListener.
 */
public class AboutFragment extends l {

    MBibleApps app;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragaboutsfragmentty, container, false);

        app = ((MBibleApps) i().getApplication());

        app.attachBackKeyListener(view, this);

        return view;
    }
}
