/*
 * Wires the account list. The loader runs AccountListLoaderImpl through AsyncAccountListLoader on
 * the given executor. The view it reports to comes from a ValueHolder built as an
 * ExecutorViewDecorator over the main thread executor.
 */
package net.norvemex.mescomptes.accountlist;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.session.SessionStore;

public class AccountListModule {

	public AccountListLoader provideLoader(Executor executor, AccountsInteractor accountsInteractor, AccountsView view, ErrorProvider errorProvider, SessionStore session, Resources resources) {
		return new AsyncAccountListLoader(executor, new AccountListLoaderImpl(accountsInteractor, view, errorProvider, session, resources));
	}

	public AccountsView provideView(com.elnovex.executordecorator.ValueHolder<AccountsView> decorator) {
		// For ExecutorViewDecorator, getDecorated returns the decorator itself, so view calls go
		// through its executor and its null check.
		return decorator.getDecorated();
	}

	public com.elnovex.executordecorator.ValueHolder<AccountsView> provideViewDecorator(MainThreadExecutor executor) {
		return new ExecutorViewDecorator(executor);
	}
}
