/*
 * Builds an editable form from the Unterlagen string array. For each id it adds a label with the
 * id's Daten menu title and a text field prefilled with the stored text. Every edit is written
 * straight back to Daten, so reopening the screen shows what was typed.
 */
package de.dravaro.de.beta.dietrauerapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravaro.de.beta.dietrauerapp.Daten;
import de.dravaro.de.beta.dietrauerapp.R;

/**
 * DTA
 *
 * Die Unterlagen: je Eintrag des Arrays "Unterlagen" ein Textfeld, dessen Inhalt in Daten gespeichert wird.
 */

public class PersDatenFragment extends Fragment {

    public static PersDatenFragment newInstance() {
        return new PersDatenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_pers_daten, container, false);
        final Daten daten = Daten.getInstance(getActivity());

        // Label and field are added as a pair in array order. For the n-th entry, child 2n is its
        // label and child 2n+1 its field.
        for (final String entry : getResources().getStringArray(R.array.Unterlagen)) {
            TextView label = new TextView(getActivity());
            label.setText(daten.getMenuTitle(entry));
            EditText field = new EditText(getActivity());
            // The stored text is set before the watcher is attached, so prefilling does not
            // trigger a write back.
            field.setText(daten.getDatenText(entry));
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Runs after every change, including a setText. It stores the whole current
                // content, not a difference.
                public void afterTextChanged(Editable s) {
                    daten.setDatenText(entry, s.toString());
                }
            });
            layout.addView(label);
            layout.addView(field);
        }
        return layout;
    }
}
