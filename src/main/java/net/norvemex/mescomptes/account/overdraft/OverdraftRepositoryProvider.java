/*
 * Provision method that builds the overdraft information repository through
 * OverdraftMoreInfoFactory from the cache manager, data source factory and error reporter, and
 * throws NullPointerException if the factory returns null. The overdraft component calls it again
 * for each interactor it builds.
 */
package net.norvemex.mescomptes.account.overdraft;

import dagger.internal.Preconditions;

import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OverdraftRepositoryProvider{

    public static OverdraftInformationRepository provideRepository( CacheManager cacheManager, DataSourceFactory dataSourceFactory,
                                                             ErrorReporter errorReporter ){
        return Preconditions.checkNotNullFromProvides(
                OverdraftMoreInfoFactory.createRepository( cacheManager, dataSourceFactory, errorReporter ) );
    }
}
