/*
 * Supplies the String-to-Unit data source that PreparationDataSources.unitDataSource builds from
 * the base URL, mock flag, factory and header generator.
 */
package fr.lorveto.pisp.preparation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class PispPreparationDataSourceProvider {
    public static DataSource<String, Unit> provideDataSource(PreparationDataSources preparationDataSources, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory, MediaHeaderGenerator mediaHeaderGenerator) {
        // Uses the same argument order as the other preparation providers; a null return throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(preparationDataSources.unitDataSource(baseUrl, isMocked, dataSourceFactory, mediaHeaderGenerator));
    }
}
