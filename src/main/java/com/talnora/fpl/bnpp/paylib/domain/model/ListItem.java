package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * List item.
 */
public class ListItem {
    /**
     * Default constructor
     */
    public ListItem() {
    }
}
