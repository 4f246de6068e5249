/*
 * Provides a SubscriptionResolver by passing a single resolved DataSourceFactory to the
 * SubscriptionRepositoryProvider module's createSubscriptionRepository. Unlike the other factories
 * on this module, it supplies no cache manager, token or error reporter. The static method throws
 * NullPointerException if the module returns null, and nothing is cached between get() calls.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class SubscriptionRepositoryFactory implements dagger.internal.Factory<SubscriptionResolver> {
    private final SubscriptionRepositoryProvider module;
    /**
     * The only dependency; its value is handed to the module unchanged on each get().
     */
    private final Provider<DataSourceFactory> sandboxDataSourceFactoryProvider;

    @Override
    public SubscriptionResolver get() {
        return createSubscriptionRepository(this.module, this.sandboxDataSourceFactoryProvider.get());
    }

    public static SubscriptionRepositoryFactory create(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> sandboxDataSourceFactoryProvider) {
        return new SubscriptionRepositoryFactory(subscriptionRepositoryProvider, sandboxDataSourceFactoryProvider);
    }

    public static SubscriptionResolver createSubscriptionRepository(SubscriptionRepositoryProvider subscriptionRepositoryProvider, DataSourceFactory dataSourceFactory) {
        // A null resolver from the module fails here rather than at its first use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(subscriptionRepositoryProvider.createSubscriptionRepository(dataSourceFactory));
    }

    private SubscriptionRepositoryFactory(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> sandboxDataSourceFactoryProvider) {
        this.module = subscriptionRepositoryProvider;
        this.sandboxDataSourceFactoryProvider = sandboxDataSourceFactoryProvider;
    }
}
