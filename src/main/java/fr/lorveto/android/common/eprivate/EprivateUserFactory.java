/*
 * Dagger factory for the subscription service. Each get() resolves all five providers afresh and
 * passes their values, in the order of the module method's parameters, to
 * module.createEPrivateUserRepository; this class caches nothing. The static create and
 * provideEprivateUser methods let callers build the factory, or obtain a service, without going
 * through get().
 */
package fr.lorveto.android.common.eprivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.http.eprivateuser.EPrivateUserSubscriptionService;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class EprivateUserFactory implements Factory<EPrivateUserSubscriptionService> {

	public final EPrivateUserRepositoryFactory module;
	public final Provider<CacheManager> cache;
	public final Provider<DataSourceFactory> dataSource;
	public final Provider<String> baseUrl;
	/**
	 * get() unboxes this Boolean into a boolean parameter, so a provider returning null throws
	 * NullPointerException before the module is called.
	 */
	public final Provider<Boolean> enabled;
	public final Provider<ErrorReporter> exceptionHandler;

	public EprivateUserFactory(final EPrivateUserRepositoryFactory module,
								final Provider<CacheManager> cache,
								final Provider<DataSourceFactory> dataSource,
								final Provider<String> baseUrl,
								final Provider<Boolean> enabled,
								final Provider<ErrorReporter> exceptionHandler) {
		this.module = module;
		this.cache = cache;
		this.dataSource = dataSource;
		this.baseUrl = baseUrl;
		this.enabled = enabled;
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * Equivalent to calling the constructor; no argument is checked.
	 */
	public static EprivateUserFactory create(final EPrivateUserRepositoryFactory module,
											 final Provider<CacheManager> cache,
											 final Provider<DataSourceFactory> dataSource,
											 final Provider<String> baseUrl,
											 final Provider<Boolean> enabled,
											 final Provider<ErrorReporter> exceptionHandler) {
		return new EprivateUserFactory(module, cache, dataSource, baseUrl, enabled, exceptionHandler);
	}

	/**
	 * Rejects a null repository through Preconditions.checkNotNullFromProvides, so the module must always return an
	 * instance.
	 */
	public static EPrivateUserSubscriptionService provideEprivateUser(final EPrivateUserRepositoryFactory module,
																	  final CacheManager cache,
																	  final DataSourceFactory dataSource,
																	  final String baseUrl,
																	  final boolean enabled,
																	  final ErrorReporter exceptionHandler) {
		return Preconditions.checkNotNullFromProvides(module.createEPrivateUserRepository(cache, dataSource, baseUrl, enabled, exceptionHandler));
	}

	@Override
	public EPrivateUserSubscriptionService get() {
		// The five values have distinct types, so swapping two arguments here would not compile.
		// Whether each call yields new objects depends on how the providers are scoped.
		return provideEprivateUser(module, cache.get(), dataSource.get(), baseUrl.get(), enabled.get(), exceptionHandler.get());
	}
}
