/*
 * Static setters that write the country-filter controller and the shared countries-view holder
 * straight into a CardSOSCountrySelectorActivity's fields; the component calls both after the
 * base-activity injection.
 */
package net.norvemex.mescomptes.emergency.soscard.countryselector;

import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;
import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter;

/** Injector for {@link CardSOSCountrySelectorActivity} */
public final class CountrySelectorInjector {
    /**
     * Overwrites any earlier value, and a null passes through unchecked.
     */
    public static void setProblem(CardSOSCountrySelectorActivity activity, QueryFilter controller) {
        activity.controller = controller;
    }

    public static void setExecutor(CardSOSCountrySelectorActivity activity,
            com.elnovex.executordecorator.ValueHolder<CountriesView> decorator) {
        activity.decorator = decorator;
    }
}
