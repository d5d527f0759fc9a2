package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API description (Play services can't run here): its name only;
 * O is the type of the options a client passes with it.
 */
public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
