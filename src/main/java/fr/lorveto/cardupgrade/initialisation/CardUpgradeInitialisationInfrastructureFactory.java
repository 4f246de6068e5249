/*
 * Supplies the initialisation screen by returning the view held by InitialisationViewHolder.
 * checkNotNullFromProvides throws NullPointerException if getView returns null, so the holder must
 * already have its view.
 */
package fr.lorveto.cardupgrade.initialisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen;

public final class CardUpgradeInitialisationInfrastructureFactory {
    public static InitialisationScreen provideInfrastructure(InitialisationViewHolder initialisationViewHolder) {
        return Preconditions.checkNotNullFromProvides(initialisationViewHolder.getView());
    }
}
