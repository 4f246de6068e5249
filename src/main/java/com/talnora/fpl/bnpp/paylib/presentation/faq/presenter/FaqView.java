package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * FAQ presenter view
 *
 */
public interface FaqView extends BaseView {

    /**
     * @return clics action binding for FAQ page
     */
    rx.e<Void> faqPageClicks();

    /**
     * Method called to open link of FAQ page
     */
    rx.functions.b<Void> showFaqPage();

    /**
     * Open url link action
     */
    rx.functions.b<Void> showFaqLink();

    /**
     * @return clics action binding for FAQ Link
     */
    rx.e<Void> faqLinkClicks();
}
