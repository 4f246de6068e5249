/*
 * Obtains the news video data source by handing the shared DataSourceFactory to the same news data
 * sources object that also builds the plain news source.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsVideoResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class NewMarketNewsVideoDataSourceFactory {
    /**
     * Like the news source, it is keyed on Unit, so no request data is passed; a null result
     * throws NullPointerException.
     */
    public static DataSource<Unit, JsonNewMarketNewsVideoResponse> provideNewsVideoDataSource(NewMarketNewsDataSources newMarketNewsDataSources, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(newMarketNewsDataSources.createNewsVideoDataSource(dataSourceFactory));
    }
}
