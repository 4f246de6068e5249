/*
 * Dagger factory for the view holder. On every call, get() asks the provider for the main-thread
 * executor and passes it to ExecutorDecorators.createViewDecorator; this class caches nothing.
 * MenuViewFactory consumes this same holder type.
 */
package fr.lorveto.android.common.developer.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class MenuExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DeveloperMenuView>> {

	public final Provider<MainThreadExecutor> provider;

	public MenuExecutorDecoratorFactory(final Provider<MainThreadExecutor> provider) {
		this.provider = provider;
	}

	public static MenuExecutorDecoratorFactory create(final Provider<MainThreadExecutor> provider) {
		return new MenuExecutorDecoratorFactory(provider);
	}

	public static com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> provideDecorator(final MainThreadExecutor mainThreadExecutor) {
		// A null result from createViewDecorator makes checkNotNullFromProvides throw
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(ExecutorDecorators.createViewDecorator(mainThreadExecutor));
	}

	@Override
	public com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> get() {
		return provideDecorator(provider.get());
	}
}
