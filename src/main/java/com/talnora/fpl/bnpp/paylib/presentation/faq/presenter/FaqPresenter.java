/*
 * Wires FAQ clicks and records tracking. attachView subscribes the view's page and link clicks to
 * the view's own handlers and keeps both subscriptions in the inherited set. openFaqPage tracks a
 * fixed page path, and openFaqLink tracks the given link as an action.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

/**
 * FAQ presenter
 *
 */
public class FaqPresenter extends BasePresenter<FaqView> {

    @Override
    public void attachView(FaqView view) {
        super.attachView(view);
        subscriptions.add(view.faqPageClicks().subscribe(view.showFaqPage()));
        subscriptions.add(view.faqLinkClicks().subscribe(view.showFaqLink()));
    }

    public FaqPresenter() {
    }

    /**
     * Open default FAQ page
     */
    public void openFaqPage() {
        helper.createPageTracker("/paiement/paylib/faq").track();
    }

    public void openFaqLink(String deepLinkUrl) {
        helper.createActionTracker(deepLinkUrl).track();
    }
}
