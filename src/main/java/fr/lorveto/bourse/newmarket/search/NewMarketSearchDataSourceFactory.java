/*
 * Creates the market search data source from the search module, passing along the shared
 * DataSourceFactory, and throws NullPointerException if the module returns null.
 */
package fr.lorveto.bourse.newmarket.search;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchRequest;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class NewMarketSearchDataSourceFactory {
    /**
     * The source is typed by its JSON search request and response, so each fetch carries a request
     * object, unlike the Unit-keyed news sources.
     */
    public static DataSource<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse> provideSearchDataSource(NewMarketSearchModule newMarketSearchModule, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(newMarketSearchModule.newMarketSearchDataSource(dataSourceFactory));
    }
}
