package com.ixmefen.android;

/**
 * Unit of work run by its owner.
 */
public interface Action {
    /**
     * Runs the action.
     */
    void execute();
}
