/*
 * Gathers the resource ids of the map, list, loading and divider views as named constants.
 */
package fr.lorveto.atmfinder;

public final class AgencyViewIds {

    public static final int mapViewId = R.id.mapFragmentContainer;

    public static final int listViewId = R.id.listFragmentContainer;

    public static final int progressViewId = R.id.loadingContainer;

    public static final int dividerView = R.id.dividerView;
}
