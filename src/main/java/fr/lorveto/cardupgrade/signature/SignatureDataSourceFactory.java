/*
 * Holds one static provider that hands construction of the signature data source to
 * CardUpgradeSignatureDataSourceProvider and guards the result against null.
 */
package fr.lorveto.cardupgrade.signature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureResponse;
import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

/**
 * Provides the signature data source, taking a JsonCardUpgradeSignatureRequest and yielding the signature
 * response.
 */
public final class SignatureDataSourceFactory {
    /**
     * Callers pass the mocked flag, service key and media header generator along with the shared
     * DataSourceFactory, and none of them is checked here.
     */
    public static DataSource<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse> provideDataSource(CardUpgradeSignatureDataSourceProvider cardUpgradeSignatureDataSourceProvider, DataSourceFactory dataSourceFactory, boolean mocked, String serviceKey, MediaHeaderGenerator mediaHeaderGenerator) {
        // checkNotNullFromProvides returns the built source unchanged, or throws
        // NullPointerException if createDataSource yields null.
        return Preconditions.checkNotNullFromProvides(cardUpgradeSignatureDataSourceProvider.createDataSource(dataSourceFactory, mocked, serviceKey, mediaHeaderGenerator));
    }
}
