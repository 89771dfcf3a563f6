package de.dravaro.de.beta.dietrauerapp;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * DTA
 *
 * Zeigt einen Infotext in einem Dialog mit einem Button zum Schließen.
 */

public class MyInfoDialog {

    private final Context context;
    private final String text;

    public MyInfoDialog(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public AlertDialog buildDialog() {
        return new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("Schließen", null)
                .show();
    }
}
