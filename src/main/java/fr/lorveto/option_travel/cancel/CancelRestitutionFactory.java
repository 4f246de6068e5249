/*
 * Returns the RestitutionForm from OptionTravelCancelModule.provideRestitutionInteractor and
 * rejects null with NullPointerException.
 */
package fr.lorveto.option_travel.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.restitution.RestitutionForm;

public final class CancelRestitutionFactory {
    public static RestitutionForm provideRestitution(OptionTravelCancelModule optionTravelCancelModule) {
        return Preconditions.checkNotNullFromProvides(optionTravelCancelModule.provideRestitutionInteractor());
    }
}
