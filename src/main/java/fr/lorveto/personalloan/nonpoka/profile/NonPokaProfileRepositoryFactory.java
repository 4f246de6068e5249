/*
 * Builds the PersonalLoanDataRepository through ProfileRepositoryFactory.createDataRepository. The
 * network dependencies, base URL, mock flag and a DateFormatter are passed unchanged.
 */
package fr.lorveto.personalloan.nonpoka.profile;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NonPokaProfileRepositoryFactory {
    public static PersonalLoanDataRepository provideRepository(ProfileRepositoryFactory profileRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource, DateFormatter dateFormatter) {
        // The DateFormatter takes the slot that the parameters repository gives to its
        // ParametersTransformer. A null result from createDataRepository makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(profileRepositoryFactory.createDataRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource, dateFormatter));
    }
}
