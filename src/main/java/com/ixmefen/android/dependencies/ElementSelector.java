package com.ixmefen.android.dependencies;

import java.util.Arrays;
import java.util.List;

/**
 *  Html element identifier type
 */
public enum ElementSelector {
    NAME("Name"),
    ID("ID"),
    IMAGE("Image"),
    CLASS("Class"),
    ANCHOR("Anchor"),
    TAGNAME("TagName"),
    FORM_NAME("FormName"),
    FORM_ID("FormID"),
    TYPE("Type"),
    ;
    /**
     * Fixed-size list built once from values(), avoiding a new array on each call.
     */
    private static final List<ElementSelector> ALL_VALUES = Arrays.asList(values());

    /**
     * Display form of the selector, e.g. "FormID" for FORM_ID, which differs from name().
     */
    private final String name;

    /**
     * Constructor.
     * @param name the selector name
     */
    ElementSelector(String name) {
        this.name = name;
    }

    /**
     * @return the selector name
     */
    public String getName() {
        return this.name;
    }
}
