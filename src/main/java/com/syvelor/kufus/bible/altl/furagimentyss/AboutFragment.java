/*
 * Shows a fixed about screen from a layout and registers the application's shared back-key
 * handling on it.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

public class AboutFragment extends Fragment {

    MBibleApps app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragaboutsfragmentty, container, false);

        app = ((MBibleApps) getActivity().getApplication());

        // The application object must be MBibleApps, or the cast above throws. It receives the
        // view together with this fragment.
        app.attachBackKeyListener(view, this);

        return view;
    }
}
