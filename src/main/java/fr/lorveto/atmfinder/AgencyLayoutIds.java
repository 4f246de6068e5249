/*
 * Holds the agency_layout resource id in a named constant.
 */
package fr.lorveto.atmfinder;

public final class AgencyLayoutIds {

    public static final int agencyLayoutId = R.layout.agency_layout;
}
