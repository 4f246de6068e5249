package fr.lorveto.android.common.main;

/**
 * Implemented by components that can reload their content when asked.
 */
public interface Refreshable {
    /**
     * Refreshes this component.
     */
    void refresh();
}
