package com.fenvetro.mobtr.api;

import java.util.Vector;

/**
 * Header of an entry of a bundle stream: a name and named string parameters, in the order they
 * were set.
 */
public class BundleEntry {
    private final String name;
    private final Vector names = new Vector();
    private final Vector values = new Vector();

    public BundleEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Setting a name again replaces its value.
     */
    public void setParameter(String name, String value) {
        int i = names.indexOf(name);
        if (i >= 0) {
            values.setElementAt(value, i);
        } else {
            names.addElement(name);
            values.addElement(value);
        }
    }

    public String[] getParameterNames() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public String getParameterValue(String name) {
        int i = names.indexOf(name);
        return i >= 0 ? (String) values.elementAt(i) : null;
    }
}
