/*
 * Holds two static setters that write straight into a ProCardsHeaderFragment's viewDecorator and
 * presenter fields, which must be reachable from this package. injectFragment() calls them with
 * the memoized decorator and loader.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;

/**
 * Injector for {@link net.norvemex.mescomptes.accountlist.cards.pro.header.ProCardsHeaderFragment}
 */
public final class ProCardsHeaderInjector {

	public static void setPresenterProvider(final ProCardsHeaderFragment fragment, final com.elnovex.executordecorator.ValueHolder<ProCardsView> presenterProvider) {
		fragment.viewDecorator = presenterProvider;
	}

	public static void setPresenter(final ProCardsHeaderFragment fragment, final CardsLoader presenter) {
		fragment.presenter = presenter;
	}
}
