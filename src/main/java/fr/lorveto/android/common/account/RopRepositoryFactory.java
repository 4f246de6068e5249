/*
 * Static helper that asks AccountModule for a BnppRopRepository. It forwards two request
 * DataSources, a cache manager, a data mapper, an error reporter, the client-info repository, a
 * feature flipper and the application name.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Preconditions;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.BnppRopRepository;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class RopRepositoryFactory {

    /**
     * ropDataSource and instantPositionDataSource share one type, so swapping them still compiles
     * but hands each role the other's source. Keep them in the order provideRopRepository expects.
     * With no providers, this class needs every dependency already resolved, and a null repository
     * from the module throws at provisioning.
     */
    public static BnppRopRepository provideRopRepository(AccountModule instance,
                                                         DataSource<BnppNewRopRequestBody, RopResponse> ropDataSource,
                                                         DataSource<BnppNewRopRequestBody, RopResponse> instantPositionDataSource,
                                                         CacheManager cacheManager,
                                                         RopDataMapper ropDataMapper,
                                                         ErrorReporter exceptionHandler,
                                                         InfosClientRepository infosClientRepository,
                                                         FeatureFlipper featureFlipper,
                                                         ApplicationName applicationName) {
        return Preconditions.checkNotNullFromProvides(instance.provideRopRepository(ropDataSource, instantPositionDataSource, cacheManager, ropDataMapper, exceptionHandler, infosClientRepository, featureFlipper, applicationName));
    }
}
