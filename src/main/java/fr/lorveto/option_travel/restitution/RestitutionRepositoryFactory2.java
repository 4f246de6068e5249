/*
 * Builds the restitution repository by handing every dependency to the given factory object's
 * createRepository. The result goes through Dagger's checkNotNullFromProvides, which throws
 * NullPointerException instead of returning null.
 */
package fr.lorveto.option_travel.restitution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RestitutionRepositoryFactory2 {
    public static OptionTravelRestitutionRepository create(RestitutionRepositoryFactory restitutionRepositoryFactory, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value, DateFormatter dateFormatter) {
        // Arguments pass through in the order received. If the method's parameters are reordered,
        // this call must be changed to match, since the compiler catches only type mismatches.
        return Preconditions.checkNotNullFromProvides(restitutionRepositoryFactory.createRepository(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value, dateFormatter));
    }
}
