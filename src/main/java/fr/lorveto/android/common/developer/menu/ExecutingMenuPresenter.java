/*
 * Each call is packaged as a Runnable and handed to the executor. The caller therefore returns
 * without waiting whenever the executor runs tasks elsewhere, and the delegate sees calls in
 * whatever order the executor runs them.
 */
package fr.lorveto.android.common.developer.menu;

import java.util.concurrent.Executor;

/**
 * Runs every presenter call on the given executor.
 */
public final class ExecutingMenuPresenter implements DeveloperMenuActions {

	public final Executor executor;
	public final DeveloperMenuActions delegate;

	public ExecutingMenuPresenter(final Executor executor, final DeveloperMenuActions delegate) {
		this.executor = executor;
		this.delegate = delegate;
	}

	@Override
	public void search(final String query) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.search(query);
			}
		});
	}

	@Override
	public void refresh() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.refresh();
			}
		});
	}
}
