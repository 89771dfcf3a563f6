/*
 * Caches display strings and per-id flags in the private SharedPreferences file "dtaprefs". When a
 * text is not yet stored, it falls back to a string resource whose name is built from the id.
 * getInstance must run first with a Context, because it fills the static context and preferences
 * that every other method reads. Each lookup reads the preference key, and on an empty result
 * reads the resource and stores it. So once a non-empty text is cached, later edits to the
 * resource are not seen until the preferences are cleared.
 */
package de.dravaro.de.beta.dietrauerapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TreeSet;

/**
 * DTA
 *
 * Ist eine Art interne Datenstruktur die über einen Singelton abrufbar ist. Implementiert ist dabei eine
 * Caching eines statischen Datensatzes, welcher so aufbereitet wird das in der XML leicht neue Inhalte
 * hinzugefügt oder verändert werden können. Zusätzlich wird die Möglichkeit geschaffen bestimmte Datensätz
 * zu ändern.
 * */

public class Daten {

    private static final Daten ourInstance = new Daten();
    private static Context myContext;
    private static SharedPreferences sharedPreferences;
    private static final String PRE_NAME = "dtaprefs";
    private static final String EMPTY_STRING = "";

    /**
     * Only the first call, while myContext is still null, sets the static state. Later calls
     * ignore their Context. Preferences come from the passed context, resources from its
     * application context.
     */
    public static Daten getInstance(Context context) {
        if(myContext == null){
            myContext = context.getApplicationContext();
            sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
        }
        return ourInstance;
    }

    private Daten() {
    }


    /**
     * Writes synchronously through commit and returns whether the value reached storage.
     */
    public boolean writeString(String key, String value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        return editor.commit();
    }

    /**
     * An unset key yields the empty string, which the getters below treat as "not cached yet".
     */
    public String getString(String key){
        return sharedPreferences.getString(key,EMPTY_STRING);
    }

    public boolean writeBoolean(String key, boolean value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        return editor.commit();
    }

    public boolean getBoolean (String key){
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * For id "X" this reads key "X_top", otherwise the resource "menuXTop". A missing resource
     * caches "", so the resource lookup repeats on every call.
     */
    public String getTop(final String id){
        String temp = id+"_top";
        String value = getString(temp);
        if(EMPTY_STRING.equals(value)){
            String key = "menu"+id+"Top";
            value = getXMLString(key);
            writeString(temp,value);
        }
        return value;
    }

    /**
     * Caches the resource "page"+id+"Text" under id+"_menu", so for id "X" the preference key is
     * "X_menu".
     */
    public String getText(final String id){
        String temp = id+"_menu";
        String value = getString(temp);
        if(EMPTY_STRING.equals(value)){
            String key = "page"+id+"Text";
            value = getXMLString(key);
            writeString(temp,value);
        }

        return value;
    }

    /**
     * Reads the same resource as getTop but caches it under id+"_menu_top". If the resource is
     * missing, the id itself is stored, so for a non-empty id the result is never empty and the
     * resource is read only once.
     */
    public String getMenuTitle(final String id){
        String temp = id+"_menu_top";
        String value = getString(temp);
        if(EMPTY_STRING.equals(value)){
            String key = "menu"+id+"Top";
            value = getXMLString(key);
            if(EMPTY_STRING.equals(value))value = id;
            writeString(temp,value);
        }
        return value;
    }

    /**
     * Works like getMenuTitle, but for resource "menu"+id+"Sub", cached under id+"_menu_sub", with
     * the id as fallback.
     */
    public String getMenuSub(final String id){
        String temp = id+"_menu_sub";
        String value = getString(temp);
        if(EMPTY_STRING.equals(value)){
            String key = "menu"+id+"Sub";
            value = getXMLString(key);
            if(EMPTY_STRING.equals(value))value = id;
            writeString(temp,value);
        }
        return value;
    }


    /**
     * Returns user-entered text kept under id+"_daten_text", or "" when none was set. There is no
     * resource fallback.
     */
    public String getDatenText( String id ){
        String temp = id+"_daten_text";
        String value = getString(temp);
        if(EMPTY_STRING.equals(value)){
            value = EMPTY_STRING;
            writeString(temp,value);
        }
        return value;
    }

    public void setDatenText( String id, String value ){
        String temp = id+"_daten_text";
        writeString(temp,value);
    }

    /**
     * A missing flag reads as false and is then stored explicitly as false.
     */
    public boolean getErledigt(String id){
        String temp = id+"_erledigt";
        boolean value = getBoolean(temp);
        if(!value) {
            writeBoolean(temp,value);
        }
        return value;
    }

    /**
     * Flips the stored flag and returns the new value, so an unset flag becomes true.
     */
    public boolean toogleErledigt(String id){
        String temp = id+"_erledigt";
        boolean value = getBoolean(temp);
        writeBoolean(temp,!value);
        return !value;
    }


    /**
     * getIdentifier returns 0 when no string resource of that name exists, which leaves the result
     * "".
     */
    public String getXMLString(String key){

        String value = EMPTY_STRING;
        int resid = myContext.getResources().getIdentifier(key, "string", myContext.getPackageName());
        if(resid != 0){
            value = myContext.getString(resid);
        }
        return value;
    }


    /**
     * Warms the cache by calling the getters for each id only for their side effect of storing
     * values. An empty set does nothing, and the result is always true.
     */
    public boolean init( TreeSet<String> ids ){
        for(String id : ids){
            getTop(id);
            getText(id);
            getErledigt(id);
        }

        return true;
    }
}
