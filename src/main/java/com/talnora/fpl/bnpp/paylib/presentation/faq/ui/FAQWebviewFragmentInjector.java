package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPlaceholderPresenter;

/**
 * Presenter injector
 */
public final class FAQWebviewFragmentInjector {

    // Injects presenter in target fragment
    public static void injectPresenter(
            final FAQWebviewFragment target, final FaqPlaceholderPresenter presenter) {
        // Plain field assignment, so a null presenter also reaches createPresenter.
        target.presenter = presenter;
    }

}
