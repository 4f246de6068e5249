package com.ixmefen.android.dependencies;

/**
 * Input types
 */
public enum FormInputType {
    BUTTON("button"),
    TEXTAREA("textarea"),
    TEXT("text"),
    PASSWORD("password"),
    RADIO("radio"),
    CHECKBOX("checkbox"),
    SUBMIT("submit"),
    RESET("reset"),
    IMAGE("image"),
    SELECT("select"),
    FILE("file");


    private final String type;


    FormInputType(String type) {
        this.type = type;
    }


    /** @return the text type */
    public String getType() {
        return type;
    }


    /** @return {@code true} if this is a textual input and not a button or a choice between various buttons */
    public boolean isTextual() {
        // FILE counts as textual alongside the text fields; SELECT, RADIO and CHECKBOX do not.
        switch (this) {
            case FILE:
            case TEXT:
            case PASSWORD:
            case TEXTAREA:
                return true;
        default:
            return false;
        }
    }
}
