/*
 * Dagger factory for the menu actions. On every call, get() resolves the executor and the
 * VersioningActions from their providers and has ExecutorDecorators.wrapWithExecutor combine them.
 * The field named menuPresenter holds the VersioningActions being wrapped, not the object that is
 * returned.
 */
package fr.lorveto.android.common.developer.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<DeveloperMenuActions> {

	public final Provider<Executor> workingExecutor;
	public final Provider<VersioningActions> menuPresenter;

	public MenuPresenterFactory(final Provider<Executor> workingExecutor, final Provider<VersioningActions> menuPresenter) {
		this.workingExecutor = workingExecutor;
		this.menuPresenter = menuPresenter;
	}

	public static DeveloperMenuActions provideMenuPresenter(final Executor workingExecutor, final VersioningActions menuPresenter) {
		// Preconditions.checkNotNullFromProvides rejects a null result, so the wrapper call must never return null.
		return Preconditions.checkNotNullFromProvides(ExecutorDecorators.wrapWithExecutor(workingExecutor, menuPresenter));
	}

	@Override
	public DeveloperMenuActions get() {
		return provideMenuPresenter(workingExecutor.get(), menuPresenter.get());
	}
}
