package de.dravaro.de.beta.dietrauerapp.model;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import de.dravaro.de.beta.dietrauerapp.R;

/**
 * DTA
 *
 * Singelton, der beim ersten Aufruf je Trauertext aus der XML (HTML-Text) eine TextView anlegt.
 * Der erste Aufruf muss mit einem fertigen Context erfolgen (SplashActivity).
 */

public class Trauertexte {

    private static Trauertexte ourInstance;
    private static ArrayList<TextView> viewArray;

    public static Trauertexte getInstance(Context context) {
        if (ourInstance == null) {
            viewArray = new ArrayList<>();
            for (String text : context.getResources().getStringArray(R.array.trauertexte)) {
                TextView view = new TextView(context.getApplicationContext());
                view.setText(text);
                view.setPadding(0, 0, 0, 32);
                viewArray.add(view);
            }
            ourInstance = new Trauertexte();
        }
        return ourInstance;
    }

    private Trauertexte() {
    }

    public static ArrayList<TextView> getViewArray() {
        return viewArray;
    }
}
