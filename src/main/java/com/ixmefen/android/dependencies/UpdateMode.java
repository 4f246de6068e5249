package com.ixmefen.android.dependencies;

/**
 * How content delivered for a placement is applied to the element it selects.
 */
public enum UpdateMode {
    REPLACE("Replace");

    private final String name;

    UpdateMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
