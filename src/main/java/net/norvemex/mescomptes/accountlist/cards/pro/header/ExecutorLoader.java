/*
 * Wraps another CardsLoader so that each load() call only hands the delegate's load() to the given
 * Executor. The Executor decides which thread runs it and when.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import java.util.concurrent.Executor;

public final class ExecutorLoader implements CardsLoader {

	public final Executor executor;
	public final CardsLoader delegate;

	public ExecutorLoader(final Executor executor, final CardsLoader delegate) {
		this.executor = executor;
		this.delegate = delegate;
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
