/*
 * Assigns a FaqPresenter to a FAQFragment through its public field, with no checks on either
 * argument.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPresenter;

/**
 * Presenter injector
 */
public final class FAQFragmentInjector {

    // Injects presenter in target fragment
    public static void injectPresenter(
            final FAQFragment target, final FaqPresenter presenter) {
        target.presenter = presenter;
    }

}
