package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.R;

/**
 * Color resource ids of the ATM finder module (schedule bars, opening status) under the names its
 * code reads them by.
 */
public final class AtmFinderColors {
    public static final int appointmentBarColor = R.color.atm_finder_appointment_bar;
    public static final int appointmentTextColor = R.color.atm_finder_appointment_text;
    public static final int closedColor = R.color.atm_finder_closed;
    public static final int lunchBreakBarColor = R.color.atm_finder_lunch_break_bar;
    public static final int lunchBreakTextColor = R.color.atm_finder_lunch_break_text;
    public static final int openColor = R.color.atm_finder_open;

    private AtmFinderColors() {
    }
}
