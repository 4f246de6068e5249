/*
 * Provides the steps data data source by asking CardUpgradeStepsDataModule to build it from the
 * shared DataSourceFactory and the SessionStore.
 */
package fr.lorveto.cardupgrade.stepsdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.stepsdata.repository.JsonCardUpgradeStepsDataResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.session.SessionStore;

import kotlin.Unit;

/**
 * The request type is kotlin.Unit, so the steps data is fetched without a request value.
 */
public final class StepsDataDataSourceFactory {
    public static DataSource<Unit, JsonCardUpgradeStepsDataResponse> provideDataSource(CardUpgradeStepsDataModule cardUpgradeStepsDataModule, DataSourceFactory dataSourceFactory, SessionStore sessionStore) {
        // checkNotNullFromProvides turns a null data source from createDataSource into a
        // NullPointerException rather than injecting it.
        return Preconditions.checkNotNullFromProvides(cardUpgradeStepsDataModule.createDataSource(dataSourceFactory, sessionStore));
    }
}
