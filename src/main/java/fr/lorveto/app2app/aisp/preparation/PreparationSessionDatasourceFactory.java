/*
 * Provides a DataSource from String to kotlin Unit, built by
 * PreparationModule.provideScaStringDataSource with the same base URL, factory, mock flag and
 * header generator that ScaResponseFactory passes to provideScaDataSource; the two factories
 * differ in the module method called and its result type.
 */
package fr.lorveto.app2app.aisp.preparation;

import kotlin.Unit;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class PreparationSessionDatasourceFactory {
    public static DataSource<String, Unit> providePreparationSession(PreparationModule preparationModule, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.provideScaStringDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
