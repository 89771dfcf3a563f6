package de.dravaro.de.beta.dietrauerapp;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import de.dravaro.de.beta.dietrauerapp.fragments.MenuFragment;
import de.dravaro.de.beta.dietrauerapp.fragments.PersDatenFragment;
import de.dravaro.de.beta.dietrauerapp.fragments.TestFragment;
import de.dravaro.de.beta.dietrauerapp.fragments.TextPlaceholderFragment;
import de.dravaro.de.beta.dietrauerapp.model.SimpleMenuItem;

public class MainActivity extends AppCompatActivity implements TestFragment.OnFragmentInteractionListener, MenuFragment.OnFragmentInteractionListener  {

    private Daten daten;
    private LinearLayout mLayout;
    // Hier wird das Menu als einfache SimpleMenuITems abgespeichert.
    private SimpleMenuItem menuListe;
    private SimpleMenuItem aktuellePosition;

    private static final String ARG_PARAM_TITLE = "param_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Das Daten Obejkt wird mit dem Context instanziert. Es muss immer aufgerufen werden da der Singelton abfrager
        // erst hier die statischen Werte für einen neuen Speichervorgang festlegt.
        daten = Daten.getInstance(this);

        // Das Menu das aus der Statuc-Activity gesendet wurde wird abgefangen und wider hergestellt.
        menuListe = (SimpleMenuItem) getIntent().getSerializableExtra("menu");

        mLayout = findViewById(R.id.fragment_container);

        //Die alte ActionBar wird gegen diese Variante ausgetauscht.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Importiere das ActionBar Layout
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.transparentTop)));

        // Ein paar Clckmöglichkeiten werden noch Initialisert zum steuern
        View view = getSupportActionBar().getCustomView();
        ImageButton imageButton1 = view.findViewById(R.id.action_bar_back);
        imageButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Erstmal wird hier die Startposition auf den obersten Startpunkt des Manu gesetzt um diesen anzuzeigen
        aktuellePosition = menuListe;
        showNextFragment(aktuellePosition);
    }

    @Override
    // Der interne Fragmentmanager arbeitet immer nur mit Strings, daher müssen alle Navigationsgeschichten
    // also über Strings umgesetzt werden. Nur dej Informationen (in den SimpleMenuItems) ermöglichen
    // alle weiteren Entscheidungen.
    public void onFragmentInteraction(String name) {

        SimpleMenuItem nextItem = null;
        //Zunächst wird die Parent-Verbindung geprüft
        if(aktuellePosition.hasParent() && aktuellePosition.getParent().getName().equals(name) ){
            nextItem = aktuellePosition.getParent();
        }
        if(! (nextItem instanceof SimpleMenuItem)) {
            //Wenn leer wird also nach Childs geschaut
            for (SimpleMenuItem item : aktuellePosition.getChildren()) {
                if (item.getName().equals(name)) {
                    nextItem = item;
                    break;
                }
            }
        }
        aktuellePosition = nextItem;
        showNextFragment(nextItem);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Das ganze ist eine StackSteuerung. Theoretisch muss bei jeder Navigation überprüft werden,
        // ob es den Stack zu steuern gilt. Genau das wird hier gemacht. Das heißt beim nächsten Hochzählen
        // wird automatisch auch das alte Element auf dem Stack gelöscht.
        if(aktuellePosition.hasParent()){
            aktuellePosition = aktuellePosition.getParent();
            // Auch der Eintrag des Elternelements wird gelöscht, es wird gleich neu angezeigt.
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        showNextFragment(aktuellePosition);
    }

    /**
     * Diese Methode zählt über das einzelnen Fragment. Weitere Entschiedungen müssen hier ebenfalls nach dem
     * Muster gesetzt werden.
     */
    private void showNextFragment( SimpleMenuItem nextItem){
        if(nextItem.getName().equals("Unterlagen")) {
            // Spezialfall! Hier wird ein ganz anderes Fragment angezeigt
            this.addPersDatenFragment(nextItem);
        } else if(nextItem.hasChildren()){
            // Zurzeit werden alle Elemente mit einem Fragment abgehandelt. Muss was neues dazu kommen so einfach hier hinzufügen.
            this.addNewMenuFragment(nextItem);
        } else if(nextItem.getParent().getName().equals("Kuendigung")) {
            // Versuch um eine opztische Änderung einzubinden
            this.addKuendigungFragment(nextItem);
        } else {
            this.addNewTextFragment(nextItem);
        }
    }

    private boolean addNewTextFragment(SimpleMenuItem item){
        mLayout.removeAllViews();
        String id = item.getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Hier wird ein neues Fragment instanziert, welches zunächst nur die ÜberschrittId übernimmt.
        TestFragment test = TestFragment.newInstance(id);
        fragmentTransaction.add(R.id.fragment_container, test, id);
        // OnBack wird das Fragment in den Backstack gelegt und automatisch beim Back behandelt.
        Bundle subItems = new Bundle();
        subItems.putStringArrayList("menuItems", item.getChildrenNames());
        subItems.putString(ARG_PARAM_TITLE, daten.getMenuTitle(item.getName()));

        fragmentTransaction.addToBackStack(id);
        fragmentTransaction.commit();
        return true;

    }

    public boolean addNewMenuFragment(SimpleMenuItem item){

        mLayout.removeAllViews();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        MenuFragment menuFragment = MenuFragment.newInstance();

        Bundle subItems = new Bundle();
        subItems.putStringArrayList("menuItems", item.getChildrenNames());
        subItems.putString(ARG_PARAM_TITLE, daten.getMenuTitle(item.getName()));

        menuFragment.setArguments(subItems);

        fragmentTransaction.add(R.id.fragment_container, menuFragment, item.getName());
        fragmentTransaction.addToBackStack(item.getName());

        fragmentTransaction.commit();
        return true;

    }

    public boolean addPersDatenFragment(SimpleMenuItem item){

        mLayout.removeAllViews();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        PersDatenFragment persDatenFragment = PersDatenFragment.newInstance();

        fragmentTransaction.add(R.id.fragment_container, persDatenFragment, item.getName());
        fragmentTransaction.addToBackStack(item.getName());

        fragmentTransaction.commit();
        return true;

    }

    public boolean addKuendigungFragment(SimpleMenuItem item){


        mLayout.removeAllViews();
        String id = item.getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Hier wird ein neues Fragment instanziert, welches zunächst nur die ÜberschrittId übernimmt.
        TextPlaceholderFragment textPlaceholderFragment = TextPlaceholderFragment.newInstance(id);
        fragmentTransaction.add(R.id.fragment_container, textPlaceholderFragment, id);


        fragmentTransaction.addToBackStack(id);
        fragmentTransaction.commit();
        return true;

    }
}
