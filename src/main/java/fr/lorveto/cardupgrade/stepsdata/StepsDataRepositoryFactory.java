/*
 * Provides the steps repository by handing CardUpgradeStepsDataModule a data source, cache
 * manager, error reporter and data source factory, and rejecting a null result.
 */
package fr.lorveto.cardupgrade.stepsdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsRepository;
import fr.lorveto.cardupgrade.stepsdata.repository.JsonCardUpgradeStepsDataResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import kotlin.Unit;

public final class StepsDataRepositoryFactory {
    /**
     * The dataSource argument has the same type that StepsDataDataSourceFactory provides, a Unit
     * request with a steps data response, so that provider's output fits here.
     */
    public static CardUpgradeStepsRepository provideRepository(CardUpgradeStepsDataModule cardUpgradeStepsDataModule, DataSource<Unit, JsonCardUpgradeStepsDataResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(cardUpgradeStepsDataModule.createRepository(dataSource, cacheManager, errorReporter, dataSourceFactory));
    }
}
