/*
 * Shows one page for the id passed in, with a heading and body text from Daten, using its own
 * layout and no checkbox. The id travels in the arguments set by newInstance, so it survives
 * re-creation of the fragment.
 */
package de.dravaro.de.beta.dietrauerapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dravaro.de.beta.dietrauerapp.Daten;
import de.dravaro.de.beta.dietrauerapp.R;

/**
 * DTA
 *
 * Eine Seite unter "Kuendigung": Überschrift und Text in einem eigenen Layout.
 */

public class TextPlaceholderFragment extends Fragment {

    private static final String ARG_ID = "id";

    public static TextPlaceholderFragment newInstance(String id) {
        TextPlaceholderFragment fragment = new TextPlaceholderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_placeholder, container, false);
        // The page only reads Daten and never writes anything back.
        String id = getArguments().getString(ARG_ID);
        Daten daten = Daten.getInstance(getActivity());

        ((TextView) view.findViewById(R.id.pageTop)).setText(daten.getTop(id));
        ((TextView) view.findViewById(R.id.pageText)).setText(daten.getText(id));
        return view;
    }
}
