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
    rx.Observable<Void> faqPageClicks();

    /**
     * Method called to open link of FAQ page
     */
    rx.functions.Action1<Void> showFaqPage();

    /**
     * Open url link action
     */
    rx.functions.Action1<Void> showFaqLink();

    /**
     * @return clics action binding for FAQ Link
     */
    rx.Observable<Void> faqLinkClicks();
}
