/*
 * Builds the view holder for the account detail screen. get() reads a MainThreadExecutor from its
 * provider and passes it, with the stored module, to provideDecorator. provideDecorator asks the
 * module's provideViewDecorator for the holder and refuses a null result. The static create and
 * provideDecorator let callers build the factory or the holder without an existing instance.
 */
package fr.lorveto.android.common.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AccountDetailDecoratorFactory
		implements Factory<com.elnovex.executordecorator.ValueHolder<AccountDetailView>> {
	public final AccountDetailModule module;
	/**
	 * Despite its name, this supplies the MainThreadExecutor, and it is read again on every get()
	 * call.
	 */
	public final Provider<MainThreadExecutor> presenterProvider;

	public AccountDetailDecoratorFactory(
			AccountDetailModule module,
            Provider<MainThreadExecutor> presenterProvider) {
		this.module = module;
        this.presenterProvider = presenterProvider;
	}

	@Override
	public com.elnovex.executordecorator.ValueHolder<AccountDetailView> get() {
		return provideDecorator(module, presenterProvider.get());
	}

	public static AccountDetailDecoratorFactory create(
			AccountDetailModule module,			
			Provider<MainThreadExecutor> presenterProvider) {
		return new AccountDetailDecoratorFactory(module, presenterProvider);
	}
	
	public static com.elnovex.executordecorator.ValueHolder<AccountDetailView> provideDecorator(
			AccountDetailModule module, MainThreadExecutor presenter) {
		// checkNotNullFromProvides throws NullPointerException if the module returns null, so a
		// null holder is never handed out.
		return Preconditions.<com.elnovex.executordecorator.ValueHolder<AccountDetailView>>checkNotNullFromProvides(module.provideViewDecorator(presenter));
	}
}
