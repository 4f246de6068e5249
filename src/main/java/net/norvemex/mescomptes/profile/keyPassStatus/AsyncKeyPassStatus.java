/*
 * Wraps a StatusPresenter so that refresh and load return as soon as the work is handed to the
 * executor. The executor then decides which thread runs the delegate's call, and when.
 * KeyPassStatusModule pairs it with the main-thread executor.
 */
package net.norvemex.mescomptes.profile.keyPassStatus;

import fr.lorveto.android.common.keypass.status.StatusPresenter;

import java.util.concurrent.Executor;

// Forwards every call to the delegate on the given executor.
public final class AsyncKeyPassStatus implements StatusPresenter {
	public final Executor executor;
	public final StatusPresenter delegate;

	public AsyncKeyPassStatus(Executor executor, StatusPresenter delegate) {
		this.executor = executor;
		this.delegate = delegate;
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

	@Override
	public void load() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.load();
			}
		});
	}
}
