/*
 * Returns a new FaqPresenter on every call, with no dependencies.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

public final class FaqPresenterFactory {

    public static FaqPresenter create() {
        return new FaqPresenter(
				);
    }

}
