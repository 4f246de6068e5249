package fr.lorveto.cardupgrade.offerscomparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

/**
 * The request type is kotlin.Unit, so this data source is called without a meaningful request value.
 */
public final class OffersComparisonDataSourceFactory {
    /**
     * Creation is delegated to the presenter, which receives only the shared data source factory.
     */
    public static DataSource<Unit, JsonCardUpgradeOffersComparisonResponse> provideDataSource(CardUpgradeOffersComparisonPresenter cardUpgradeOffersComparisonPresenter, DataSourceFactory dataSourceFactory) {
        // A null result from the presenter is rejected here.
        return Preconditions.checkNotNullFromProvides(cardUpgradeOffersComparisonPresenter.createDataSource(dataSourceFactory));
    }
}
