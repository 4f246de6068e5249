/*
 * Makes load() return at once by posting the delegate's load to the executor. Each call posts its
 * own task.
 */
package net.norvemex.mescomptes.accountlist;

import java.util.concurrent.Executor;

public final class AsyncAccountListLoader implements AccountListLoader {

	public final Executor executor;
	public final AccountListLoader delegate;

	public AsyncAccountListLoader(Executor executor, AccountListLoader delegate) {
		this.executor = executor;
		this.delegate = delegate;
	}

	@Override public void load() {
		executor.execute(new Runnable() {

			@Override public void run() {
				delegate.load();}
		});
	}
}
