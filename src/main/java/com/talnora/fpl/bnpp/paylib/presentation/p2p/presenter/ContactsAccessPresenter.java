/*
 * Forwards each access click from the view to the view's own access action, keeping no state and
 * tracking nothing.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class ContactsAccessPresenter extends BasePresenter<ContactsAccessView> {

    public ContactsAccessPresenter() {
    }

    @Override
    public void attachView(ContactsAccessView view) {
        super.attachView(view);

        subscriptions.add(view.accessClicks().subscribe(view.accessAction()));
    }
}
