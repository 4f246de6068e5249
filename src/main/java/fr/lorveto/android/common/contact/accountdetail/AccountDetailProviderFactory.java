/*
 * Produces the AccountDetailListener for the account detail screen. It passes an Executor and an
 * AccountDetailController, both taken from providers, to the module's providePresenter.
 */
package fr.lorveto.android.common.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AccountDetailProviderFactory
		implements Factory<AccountDetailListener> {
	private final AccountDetailModule module;
	private final javax.inject.Provider<Executor> executorProvider;
	private final javax.inject.Provider<AccountDetailController> listenerProvider;

	public AccountDetailProviderFactory(
			AccountDetailModule module,
			javax.inject.Provider<Executor> executorProvider, 
			javax.inject.Provider<AccountDetailController> listenerProvider) {
		this.module = module;
		this.executorProvider = executorProvider;
		this.listenerProvider = listenerProvider;
	}

	@Override
	public AccountDetailListener get() {
		// Both providers are read on every call, so each get() may build a separate listener from
		// whatever the providers return at that moment.
		return provideAccountDetail(
				module, executorProvider.get(), listenerProvider.get());
	}

	/**
	 * Preconditions.checkNotNullFromProvides wraps the module result; a null from providePresenter is not passed on as a
	 * valid listener.
	 */
	public static AccountDetailListener provideAccountDetail(AccountDetailModule instance,
			Executor executor,
			AccountDetailController listener) {
		return Preconditions.checkNotNullFromProvides(instance.providePresenter(
                executor,
				listener));
	}

}
