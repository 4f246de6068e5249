/*
 * Exposes a static provider that builds the card upgrade initialisation data source, which takes a
 * String request and returns the initialisation response, by delegating to
 * InitialisationDataSourceFactory and rejecting a null result.
 */
package fr.lorveto.cardupgrade.initialisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class CardUpgradeInitialisationDataSourceFactory {
    public static DataSource<String, JsonCardUpgradeInitialisationResponse> provideDataSource(InitialisationDataSourceFactory initialisationDataSourceFactory, DataSourceFactory dataSourceFactory, boolean mocked, String serviceKey, MediaHeaderGenerator mediaHeaderGenerator, FeatureFlipper featureFlipper) {
        // All five collaborators, including the mocked flag and the feature flipper, are passed
        // through unchanged. checkNotNullFromProvides throws NullPointerException if
        // createDataSource returns null.
        return Preconditions.checkNotNullFromProvides(initialisationDataSourceFactory.createDataSource(dataSourceFactory, mocked, serviceKey, mediaHeaderGenerator, featureFlipper));
    }
}
