/*
 * Returns the OptionTravelView from OptionTravelViewHolder.getView and throws NullPointerException
 * if the view is not set.
 */
package fr.lorveto.option_travel.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.init.infrastructure.OptionTravelView;

public final class InitInfrastructureFactory {
    public static OptionTravelView provideInfrastructure(OptionTravelViewHolder optionTravelViewHolder) {
        return Preconditions.checkNotNullFromProvides(optionTravelViewHolder.getView());
    }
}
