/*
 * Returns the DataConsentView that DataConsentScreenModel.provideView supplies, and throws
 * NullPointerException rather than returning null.
 */
package fr.lorveto.profile.mesparametres.donnesetautorisations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataAndAuthorisationsProvider {
    public static DataConsentPresenter.DataConsentView provideDataAndAuthorisations(DataConsentScreenModel dataConsentScreenModel) {
        return Preconditions.checkNotNullFromProvides(dataConsentScreenModel.provideView());
    }
}
