/*
 * Returns the AdditionalInformationsView from AdditionalInformationsScreen.provideView. A null
 * view fails with NullPointerException, so the screen must hold a view before injection runs.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsView;

public final class AdditionalInformationsInfrastructureFactory {
    public static AdditionalInformationsView provideInfrastructure(AdditionalInformationsScreen additionalInformationsScreen) {
        return Preconditions.checkNotNullFromProvides(additionalInformationsScreen.provideView());
    }
}
