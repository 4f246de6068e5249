/*
 * Returns the Calendar from InitPrevoyanceProviders.provideCalendar and throws
 * NullPointerException if that is null.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class CalendarFactory {
    public static Calendar provideCalendar(InitPrevoyanceProviders initPrevoyanceProviders) {
        return Preconditions.checkNotNullFromProvides(initPrevoyanceProviders.provideCalendar());
    }
}
