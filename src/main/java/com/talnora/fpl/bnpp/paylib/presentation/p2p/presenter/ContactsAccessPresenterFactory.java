/*
 * Creates a new ContactsAccessPresenter, which needs no dependencies, on each call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class ContactsAccessPresenterFactory {

    public static ContactsAccessPresenter create() {
        return new ContactsAccessPresenter();
    }
}
