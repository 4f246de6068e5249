/*
 * Obtains the news data source by handing the shared DataSourceFactory to the news data sources
 * object, and turns a null result into an immediate NullPointerException.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class NewMarketNewsDataSourceFactory {
    /**
     * Unit fills the request type slot, where the search source puts its request class, so
     * fetching news takes no request data.
     */
    public static DataSource<Unit, JsonNewMarketNewsResponse> provideNewsDataSource(NewMarketNewsDataSources newMarketNewsDataSources, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(newMarketNewsDataSources.createNewsDataSource(dataSourceFactory));
    }
}
