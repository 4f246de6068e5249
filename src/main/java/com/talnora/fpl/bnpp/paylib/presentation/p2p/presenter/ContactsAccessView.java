/*
 * Contract for a screen that exposes access clicks and the action run for each click.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface ContactsAccessView extends BaseView {

    rx.Observable<Void> accessClicks();

    rx.functions.Action1<Void> accessAction();
}
