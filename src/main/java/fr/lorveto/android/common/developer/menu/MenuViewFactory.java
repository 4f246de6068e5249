/*
 * Dagger factory that fetches the view holder from its provider on every call and returns whatever
 * ExecutorDecorators.unwrapView extracts from it. A null result throws in
 * checkNotNullFromProvides.
 */
package fr.lorveto.android.common.developer.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewFactory implements Factory<DeveloperMenuView> {

	public final Provider<com.elnovex.executordecorator.ValueHolder<DeveloperMenuView>> menuExecutorDecorator;

	public MenuViewFactory(final Provider<com.elnovex.executordecorator.ValueHolder<DeveloperMenuView>> menuExecutorDecorator) {
		this.menuExecutorDecorator = menuExecutorDecorator;
	}

	public static DeveloperMenuView provideMenuView(final com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> decorator) {
		return Preconditions.checkNotNullFromProvides(ExecutorDecorators.unwrapView(decorator));
	}

	@Override
	public DeveloperMenuView get() {
		return provideMenuView(menuExecutorDecorator.get());
	}
}
