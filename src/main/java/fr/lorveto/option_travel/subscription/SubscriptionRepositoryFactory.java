/*
 * Creates the subscription confirmation repository through the presenter's createRepository, so
 * the presenter object also serves as the module that builds the repository. The result passes
 * through checkNotNullFromProvides, which throws NullPointerException on null.
 */
package fr.lorveto.option_travel.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SubscriptionRepositoryFactory {
    public static OptionTravelSubscriptionConfirmRepository create(OptionTravelSubscriptionPresenter optionTravelSubscriptionPresenter, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value) {
        // Every argument is forwarded unchanged and in its received order, including the single
        // String, which is passed as-is.
        return Preconditions.checkNotNullFromProvides(optionTravelSubscriptionPresenter.createRepository(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value));
    }
}
