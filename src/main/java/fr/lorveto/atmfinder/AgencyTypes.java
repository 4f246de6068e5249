package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.R;

/**
 * Drawable resource ids of the ATM finder module: the address suggestion icons by place type, the
 * schedule bars' icons and the ATM status pictos.
 */
public final class AgencyTypes {
    public static final int placeType2 = R.drawable.ic_atm_finder_suggestion_establishment;
    public static final int placeType89 = R.drawable.ic_atm_finder_suggestion_address;
    public static final int placeType70 = R.drawable.ic_atm_finder_suggestion_station;
    public static final int placeType1009 = R.drawable.ic_atm_finder_suggestion_locality;
    public static final int placeTypeDefault = R.drawable.ic_atm_finder_suggestion_address;
    public static final int appointmentDrawable = R.drawable.ic_atm_finder_appointment;
    public static final int lunchBreakDrawable = R.drawable.ic_atm_finder_lunch_break;
    public static final int pictoAvailable = R.drawable.ic_atm_finder_status_available;
    public static final int pictoOutOfOrder = R.drawable.ic_atm_finder_status_out_of_order;
    public static final int pictoUnavailable = R.drawable.ic_atm_finder_status_unavailable;

    private AgencyTypes() {
    }
}
