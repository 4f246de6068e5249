package net.norvemex.mescomptes.home;

import java.util.concurrent.Executor;

/**
 * A composable {@link net.norvemex.mescomptes.home.DrawerActions} that executes on a
 * provided {@link java.util.concurrent.Executor}
 */
public final class ExecutorHomeController implements DrawerActions {

	/**
	 * Executor to execute on
	 */
	public final Executor executor;

	/**
	 * Delegate implementation
	 */
	public final DrawerActions delegate;

	/**
	 * @param executor The executor to execute on
	 * @param delegate The delegate implementation
	 */
	public ExecutorHomeController(final Executor executor, final DrawerActions delegate) {
		this.executor = executor;
		this.delegate = delegate;
	}

	@Override
	public void showProfile() {

		// Calls are handed to the executor in the order they are made; whether they run in that
		// order depends on the executor.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.showProfile();
			}
		});
	}

	@Override
	public void openProfileAndParameters() {

		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.openProfileAndParameters();
			}
		});
	}

	@Override
	public void loadMenuItems() {

		executor.execute(new Runnable() {
			@Override
			public void run() {
				delegate.loadMenuItems();
			}
		});
	}
}
