/*
 * Returns a new FaqPlaceholderPresenter on every call, with no dependencies.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

public final class FaqPlaceholderPresenterFactory {

    public static FaqPlaceholderPresenter create() {
        return new FaqPlaceholderPresenter(
				);
    }

}
