package de.dravaro.de.beta.dietrauerapp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * DTA
 *
 * Ein Eintrag der Navigationsstruktur: Name (die Id für Daten), Eltern-Eintrag und Kinder.
 * Wird als ein Objekt über den Intent an die Activities gesendet.
 */

public class SimpleMenuItem implements Serializable {

    private final String name;
    private SimpleMenuItem parent;
    private final ArrayList<SimpleMenuItem> children = new ArrayList<>();
    private boolean menu;

    public SimpleMenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SimpleMenuItem getParent() {
        return parent;
    }

    public void setParent(SimpleMenuItem parent) {
        this.parent = parent;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public void addChild(SimpleMenuItem child) {
        children.add(child);
    }

    public ArrayList<SimpleMenuItem> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    // Die Namen der Kinder, so wie sie das MenuFragment über das Bundle erhält.
    public ArrayList<String> getChildrenNames() {
        ArrayList<String> names = new ArrayList<>();
        for (SimpleMenuItem child : children) {
            names.add(child.getName());
        }
        return names;
    }

    public void setAsMenu() {
        menu = true;
    }
}
