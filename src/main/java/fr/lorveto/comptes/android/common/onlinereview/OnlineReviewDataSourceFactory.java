/*
 * Supplies the online-review data source, which takes an OnlineReviewRequest and yields an
 * OnlineReviewDisplayJson. The module builds it from the shared data source factory. A null data
 * source is rejected with a NullPointerException before injection.
 */
package fr.lorveto.comptes.android.common.onlinereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewDisplayJson;
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class OnlineReviewDataSourceFactory {
    public static DataSource<OnlineReviewRequest, OnlineReviewDisplayJson> provide(OnlineReviewModule onlineReviewModule, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(onlineReviewModule.createDataSource(dataSourceFactory));
    }
}
