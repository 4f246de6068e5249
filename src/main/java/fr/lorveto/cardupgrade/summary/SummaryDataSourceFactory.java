/*
 * Provides the validation data source for the summary step, which takes a String request and
 * returns JsonCardUpgradeValidationDataResponse.
 * CardUpgradeValidationDataSourceFactory.createValidationDataSource builds it.
 */
package fr.lorveto.cardupgrade.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.summary.repository.JsonCardUpgradeValidationDataResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class SummaryDataSourceFactory {
    public static DataSource<String, JsonCardUpgradeValidationDataResponse> provideDataSource(CardUpgradeValidationDataSourceFactory cardUpgradeValidationDataSourceFactory, DataSourceFactory dataSourceFactory, boolean mocked, String serviceKey, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments are passed through in their declared order. checkNotNullFromProvides throws
        // NullPointerException if the factory returns null instead of a data source.
        return Preconditions.checkNotNullFromProvides(cardUpgradeValidationDataSourceFactory.createValidationDataSource(dataSourceFactory, mocked, serviceKey, mediaHeaderGenerator));
    }
}
