package de.dravaro.de.beta.dietrauerapp;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import de.dravaro.de.beta.dietrauerapp.model.SimpleMenuItem;
import de.dravaro.de.beta.dietrauerapp.model.Trauertexte;

import java.io.Serializable;
import java.util.TreeSet;

/**
 * DTA
 *
 * Diese Activity startet immer zu Beginn.
 * Alle Navigationstrukturen müssen hier festgelegt werden.
 */

public class SplashActivity extends AppCompatActivity implements Serializable {

    // Hier wird das Menu als einfache SimpleMenuITems abgespeichert.
    private SimpleMenuItem menuListe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Das Trauertexte Array muss noch initializiert werden.
        Trauertexte.getInstance(this);

        TreeSet<String> ids = new TreeSet<>();

        Daten mDaten = Daten.getInstance(this);
        mDaten.init(ids);

        // Rekursives Auslesen der Navigationsstruktur
        menuListe = this.buildNavigation("Trauerfall");
        // Starten der Activity und senden des Menu als einem Objekt
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("menu",menuListe);
        startActivity(intent);
        finish();
    }


    /**
     * Internere Methode zum rekursiven Aufbau des Menus
     */
    private SimpleMenuItem buildNavigation( String root ){
        SimpleMenuItem simpleMenuItem = new SimpleMenuItem(root);

        Resources res = getResources();

        int resID =  getResources().getIdentifier(root,"array", getPackageName());
        if(resID != 0) {
            // arrays.xml class was found

            String[] temp = res.getStringArray(resID);
            for(String item : temp) {

                SimpleMenuItem tempMenu = this.buildNavigation(item);
                tempMenu.setParent(simpleMenuItem);
                tempMenu.setAsMenu();
                simpleMenuItem.addChild(tempMenu);

            }
        }
        return simpleMenuItem;
    }


}
