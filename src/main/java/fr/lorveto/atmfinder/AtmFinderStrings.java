/*
 * Collects the ATM finder's string resource ids as static final int constants, so the module's
 * Java and Kotlin code reads them as AtmFinderStrings fields. The private constructor keeps the
 * class from being instantiated.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.R;

/**
 * String resource ids of the ATM finder module under the names its code reads them by.
 */
public final class AtmFinderStrings {
    public static final int agencyTitle = R.string.atm_finder_agency_title;
    public static final int atmTitle = R.string.atm_finder_atm_title;
    /**
     * Some constants keep the resource's snake_case name rather than camelCase, and code reads
     * them under those names.
     */
    public static final int atm_nothing_found_filter = R.string.atm_nothing_found_filter;
    public static final int closedText = R.string.atm_finder_closed;
    public static final int descriptionAppointment = R.string.atm_finder_description_appointment;
    public static final int no_suggestion_found = R.string.no_suggestion_found;
    public static final int openText = R.string.atm_finder_open;
    /**
     * Holds a resource id, not the text. The string is looked up through resources when needed.
     */
    public static final int places_api_key = R.string.places_api_key;
    public static final int statusInError = R.string.atm_finder_status_in_error;
    public static final int statusNotAvailable = R.string.atm_finder_status_not_available;
    public static final int statusOutOfOrder = R.string.atm_finder_status_out_of_order;
    public static final int textDescriptionBreak = R.string.atm_finder_description_break;
    /**
     * Points to a different resource from closedText, although both names mention closed.
     */
    public static final int text_closed = R.string.text_closed;

    private AtmFinderStrings() {
    }
}
