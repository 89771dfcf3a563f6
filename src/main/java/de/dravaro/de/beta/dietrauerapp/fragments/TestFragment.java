/*
 * Shows one page for the id passed in: a heading and body text from Daten, plus a checkbox for the
 * done state. newInstance stores the id in the arguments, so it survives re-creation of the
 * fragment, and onCreateView reads it back to query Daten. The checkbox starts from the stored
 * state. Each click asks Daten to flip the state and then shows the value Daten returns.
 */
package de.dravaro.de.beta.dietrauerapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import de.dravaro.de.beta.dietrauerapp.Daten;
import de.dravaro.de.beta.dietrauerapp.R;

/**
 * DTA
 *
 * Eine Seite des Menüs: Überschrift, Text und der Haken "erledigt", der in Daten gespeichert wird.
 */

public class TestFragment extends Fragment {

    private static final String ARG_ID = "id";

    public static TestFragment newInstance(String id) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        final String id = getArguments().getString(ARG_ID);
        final Daten daten = Daten.getInstance(getActivity());

        ((TextView) view.findViewById(R.id.pageTop)).setText(daten.getTop(id));
        ((TextView) view.findViewById(R.id.pageText)).setText(daten.getText(id));

        CheckBox erledigt = view.findViewById(R.id.pageErledigt);
        erledigt.setChecked(daten.getErledigt(id));
        // By the time the handler runs, the click has already toggled the box locally. The handler
        // overwrites that with the value returned by toogleErledigt, so the display follows Daten
        // rather than the widget.
        erledigt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) v).setChecked(daten.toogleErledigt(id));
            }
        });
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String name);
    }
}
