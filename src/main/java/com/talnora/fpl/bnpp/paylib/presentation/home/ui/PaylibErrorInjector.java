/*
 * Assigns a SupportPresenter to a PaylibErrorFragment's presenter field through a single static
 * method.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.SupportPresenter;

public final class PaylibErrorInjector {
        public static void injectPresenter(PaylibErrorFragment instance, SupportPresenter presenter) {
                instance.presenter = presenter;
        }
}
