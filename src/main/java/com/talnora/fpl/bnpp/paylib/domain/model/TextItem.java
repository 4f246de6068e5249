package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * Text item.
 *
 */
@SuppressWarnings("unused")
public class TextItem extends ListItem {

    /**
     * Mutable and may be null.
     */
    public String text;

    /**
     * Constructor.
     *
     * @param text text.
     */
    public TextItem(String text) {
        this.text = text;
    }

    /**
     * Text.
     *
     * @return text.
     */
    public String text() {
        return this.text;
    }

}
