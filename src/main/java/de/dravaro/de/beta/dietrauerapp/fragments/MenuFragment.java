/*
 * Builds a menu screen from its arguments: a title and a list of entry ids. For each id it adds a
 * vertical two-line entry whose heading and subtitle come from Daten. A click on an entry passes
 * that id to the hosting activity through OnFragmentInteractionListener. The listener is taken in
 * onAttach, which runs before onCreateView, so it is set before any entry can be clicked.
 */
package de.dravaro.de.beta.dietrauerapp.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravaro.de.beta.dietrauerapp.Daten;
import de.dravaro.de.beta.dietrauerapp.R;

/**
 * DTA
 *
 * Zeigt ein Menü: den Titel und je Eintrag Überschrift und Untertitel aus Daten.
 * Ein Klick meldet den Namen des Eintrags an die Activity.
 */

public class MenuFragment extends Fragment {

    /**
     * Bundle keys under which the fragment reads its entry ids and its title.
     */
    private static final String ARG_MENU_ITEMS = "menuItems";
    private static final String ARG_PARAM_TITLE = "param_title";

    private OnFragmentInteractionListener mListener;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_menu, container, false);
        Daten daten = Daten.getInstance(getActivity());

        TextView title = layout.findViewById(R.id.menuTitle);
        // The arguments must hold both keys before the view is built, because getArguments() is
        // used here without a null check.
        title.setText(getArguments().getString(ARG_PARAM_TITLE));

        // Entries appear in list order. Each id is final and captured, so every row's listener
        // reports its own id.
        for (final String item : getArguments().getStringArrayList(ARG_MENU_ITEMS)) {
            LinearLayout entry = new LinearLayout(getActivity());
            entry.setOrientation(LinearLayout.VERTICAL);
            entry.setPadding(0, 24, 0, 24);

            TextView tView = new TextView(getActivity());
            tView.setText(daten.getMenuTitle(item));
            tView.setTextSize(16);
            tView.setTypeface(null, Typeface.BOLD);
            TextView tViewSub = new TextView(getActivity());
            tViewSub.setText(daten.getMenuSub(item));
            tViewSub.setTextSize(14);

            entry.addView(tView);
            entry.addView(tViewSub);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id goes to the activity; choosing what to open is left to the host.
                    mListener.onFragmentInteraction(item);
                }
            });
            layout.addView(entry);
        }
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement the listener
        // interface.
        mListener = (OnFragmentInteractionListener) context;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String name);
    }
}
