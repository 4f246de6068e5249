/*
 * The delegate is read inside each Runnable when it runs, not when the call is made. Calls queued
 * before setValue supplies a view, or run after it is set to null, are therefore dropped.
 * getDecorated hands out this object itself, so users of the view always pass through the executor
 * and the null check.
 */
package fr.lorveto.android.common.developer.menu;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards view calls to the current delegate on the given executor.
 */
public final class MenuExecutorDecorator implements DeveloperMenuView, com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> {

	public final Executor executor;
	/**
	 * Null until setValue is first called, and replaced each time setValue runs again.
	 */
	public DeveloperMenuView delegate;

	public MenuExecutorDecorator(final Executor executor) {
		this.executor = executor;
	}

	@Override
	public void showFeatures(final List<FeatureViewModel> features) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.showFeatures(features);
				}
			}
		});
	}

	@Override
	public void hideMenu() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.hideMenu();
				}
			}
		});
	}

	@Override
	public DeveloperMenuView getDecorated() {
		return this;
	}

	@Override
	public void setValue(final DeveloperMenuView developerMenuView) {
		delegate = developerMenuView;
	}
}
