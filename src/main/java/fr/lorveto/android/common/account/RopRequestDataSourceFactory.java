/*
 * Dagger factory for a DataSource<BnppNewRopRequestBody, RopResponse> that AccountModule builds
 * from the data source factory alone. get() resolves the DataSourceFactory and delegates to the
 * static provideRopRequestDataSource.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class RopRequestDataSourceFactory implements Factory<DataSource<BnppNewRopRequestBody, RopResponse>> {

    public final AccountModule module;

    public final Provider<DataSourceFactory> dataSourceProvider;

    public RopRequestDataSourceFactory(AccountModule module, Provider<DataSourceFactory> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RopRequestDataSourceFactory create(AccountModule module, Provider<DataSourceFactory> dataSourceProvider) {
        return new RopRequestDataSourceFactory(module, dataSourceProvider);
    }

    /**
     * The module call is provideRopInstantPositionDataSource, which takes no FeatureFlipper,
     * unlike the provideRopDataSource call in FlaggedRopRequestDataSourceFactory. The result suits
     * the instantPositionDataSource slot of RopRepositoryFactory.
     */
    public static DataSource<BnppNewRopRequestBody, RopResponse> provideRopRequestDataSource(AccountModule instance,
                                                                                             DataSourceFactory dataSourceFactory) {
        // Preconditions.checkNotNullFromProvides rejects a null DataSource from the module right here.
        return Preconditions.checkNotNullFromProvides(instance.provideRopInstantPositionDataSource(dataSourceFactory));
    }

    @Override
    public DataSource<BnppNewRopRequestBody, RopResponse> get() {
        // The provider is queried on every call, so no DataSource is kept here.
        return provideRopRequestDataSource(module, dataSourceProvider.get());
    }
}
