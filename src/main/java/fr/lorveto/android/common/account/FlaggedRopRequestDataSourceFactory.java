/*
 * Dagger factory for the ROP request DataSource that AccountModule.provideRopDataSource builds
 * from a data source factory and a FeatureFlipper. get() resolves both from their providers and
 * delegates to the static provideFlaggedRopRequestDataSource. Its product has the same
 * DataSource<BnppNewRopRequestBody, RopResponse> type as the one from RopRequestDataSourceFactory.
 * So the type alone does not tell the two apart where both are consumed, as in
 * RopRepositoryFactory's two DataSource parameters.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class FlaggedRopRequestDataSourceFactory implements Factory<DataSource<BnppNewRopRequestBody, RopResponse>> {

    public final AccountModule module;

    /**
     * Supplies the DataSourceFactory, passed first to the module.
     */
    public final Provider<DataSourceFactory> dataSourceProvider;

    /**
     * Passed to the module along with the data source factory. How the flag shapes the resulting
     * DataSource is decided inside provideRopDataSource.
     */
    public final Provider<FeatureFlipper> featureFlipperProvider;

    /**
     * Stores the two providers without calling them.
     */
    public FlaggedRopRequestDataSourceFactory(AccountModule module,
                                              Provider<DataSourceFactory> dataSourceProvider,
                                              Provider<FeatureFlipper> featureFlipperProvider
    ) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    public static FlaggedRopRequestDataSourceFactory create(AccountModule module,
                                                            Provider<DataSourceFactory> dataSourceProvider,
                                                            Provider<FeatureFlipper> featureFlipperProvider
    ) {
        return new FlaggedRopRequestDataSourceFactory(module, dataSourceProvider, featureFlipperProvider);
    }

    public static DataSource<BnppNewRopRequestBody, RopResponse> provideFlaggedRopRequestDataSource(AccountModule instance,
                                                                                                    DataSourceFactory dataSourceFactory,
                                                                                                    FeatureFlipper featureFlipper) {
        // Preconditions.checkNotNullFromProvides turns a null DataSource from the module into a failure at provisioning.
        return Preconditions.checkNotNullFromProvides(instance.provideRopDataSource(dataSourceFactory, featureFlipper));
    }

    @Override
    public DataSource<BnppNewRopRequestBody, RopResponse> get() {
        // Both providers are queried on each call, in this order, so no DataSource is cached in
        // this factory.
        return provideFlaggedRopRequestDataSource(module, this.dataSourceProvider.get(), this.featureFlipperProvider.get());
    }
}
