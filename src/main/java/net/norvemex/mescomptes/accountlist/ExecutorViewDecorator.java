/*
 * AccountsView that forwards each call through an executor to whichever view is held when the task
 * runs, not when it is posted. setValue swaps the target; while null is held, queued and later
 * calls are dropped silently. getDecorated returns the decorator itself, so callers use it
 * directly as the view.
 */
package net.norvemex.mescomptes.accountlist;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountAndCardTabsDisplayModel;

public final class ExecutorViewDecorator implements AccountsView, com.elnovex.executordecorator.ValueHolder<AccountsView> {

	public final Executor executor;
	public AccountsView view;

	public ExecutorViewDecorator(Executor executor) {
		this.executor = executor;
	}

	@Override
	public void showError(final ErrorDisplayModel error) {
		executor.execute(new Runnable() { @Override public void run() { if (null != view) view.showError(error);}});
	}

	@Override public AccountsView getDecorated() {
		return this;
	}

	@Override
	public void setValue(AccountsView view) {
		this.view = view;
	}

	@Override
	public void showAccountTabs(final List<AccountAndCardTabsDisplayModel> tabs) {
		executor.execute(new Runnable() { @Override public void run() { if (null != view) view.showAccountTabs(tabs);}});
	}
}
