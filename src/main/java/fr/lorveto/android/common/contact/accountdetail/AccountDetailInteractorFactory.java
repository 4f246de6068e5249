/*
 * Turns the account detail view holder into the AccountDetailView used by the screen. get()
 * fetches the holder from its provider and hands it to the module's provideView. The static
 * provideInteractor does the same with a module and holder passed in directly.
 */
package fr.lorveto.android.common.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailInteractorFactory
		implements Factory<AccountDetailView> {

	private final AccountDetailModule module;
	private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AccountDetailView>> viewHolderProvider;

	public AccountDetailInteractorFactory(AccountDetailModule module,
										  Provider<com.elnovex.executordecorator.ValueHolder<AccountDetailView>> viewHolderProvider) {
		this.module = module;
        this.viewHolderProvider = viewHolderProvider;
	}

	@Override
	public AccountDetailView get() {
		return provideInteractor(module, viewHolderProvider.get());
	}

	public static AccountDetailView provideInteractor(AccountDetailModule instance,com.elnovex.executordecorator.ValueHolder<AccountDetailView> viewHolder) {
		// Throws NullPointerException when provideView returns null.
		return Preconditions.<AccountDetailView>checkNotNullFromProvides(instance.provideView(viewHolder));
	}

}
