/*
 * Creates the marketing-preferences write repository from the detail factory's createRepository,
 * with checkNotNullFromProvides turning a null result into a NullPointerException.
 */
package fr.lorveto.papernest.activation;

import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ActivationDetailRepositoryFactory {
    public static PreferencesMarketingWriteRepository create(PreferencesMarketingDetailFactory preferencesMarketingDetailFactory, boolean enabled, DataSourceFactory dataSourceFactory, String value, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String secondValue, String thirdValue) {
        // Uses the same argument order as the dashboard repository, without the mapper. The three
        // Strings are matched only by position, so value, secondValue and thirdValue must stay in
        // this sequence.
        return Preconditions.checkNotNullFromProvides(preferencesMarketingDetailFactory.createRepository(enabled, dataSourceFactory, value, cacheManager, errorReporter, mediaHeaderGenerator, secondValue, thirdValue));
    }
}
