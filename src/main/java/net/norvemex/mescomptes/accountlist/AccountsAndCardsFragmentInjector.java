/*
 * Static setters that place the view holder, loader and scope manager into the fragment's fields.
 * injectLoader takes an Object and casts it, throwing ClassCastException for any other type.
 */
package net.norvemex.mescomptes.accountlist;

import fr.lorveto.android.common.managers.ScopeManager;

public final class AccountsAndCardsFragmentInjector {

	public static void injectViewDecorator(AccountsAndCardsFragment injectedDestination, com.elnovex.executordecorator.ValueHolder<AccountsView> value) {
		injectedDestination.viewDecorator = value;
	}

	public static void injectLoader(AccountsAndCardsFragment injectedDestination, Object value) {
		injectedDestination.loader = (AccountListLoader) value;
	}

	public static void injectManager(AccountsAndCardsFragment injectedDestination, ScopeManager value) {
		injectedDestination.manager = value;
	}
}
