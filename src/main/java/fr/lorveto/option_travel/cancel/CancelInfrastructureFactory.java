/*
 * Returns the OptionTravelCancelView from OptionTravelCancelModule.provideView. A null view throws
 * NullPointerException, so the module must hold a view when injection runs.
 */
package fr.lorveto.option_travel.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelView;

public final class CancelInfrastructureFactory {
    public static OptionTravelCancelView provideInfrastructure(OptionTravelCancelModule optionTravelCancelModule) {
        return Preconditions.checkNotNullFromProvides(optionTravelCancelModule.provideView());
    }
}
