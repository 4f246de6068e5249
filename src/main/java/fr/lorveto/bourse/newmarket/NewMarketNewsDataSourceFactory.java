package fr.lorveto.bourse.newmarket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.t;

public final class NewMarketNewsDataSourceFactory implements Factory<DataSource<t, JsonNewMarketNewsResponse>> {
    public static DataSource<t, JsonNewMarketNewsResponse> provideNewsDataSource(NewMarketNewsDataSources newMarketNewsDataSources, DataSourceFactory dataSourceFactory) {
        // Building the data source is left entirely to the module, and this provider only passes
        // the shared DataSourceFactory through to it.
        return Preconditions.e(newMarketNewsDataSources.createNewsDataSource(dataSourceFactory));
    }
}
