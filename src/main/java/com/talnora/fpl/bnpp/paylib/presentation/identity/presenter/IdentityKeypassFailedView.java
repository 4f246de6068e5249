package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Keypass failure end of activity page
 */
public interface IdentityKeypassFailedView extends BaseView {

    /**
     * Emits once for each tap on the end button.
     */
    rx.Observable<Void> end();

    rx.functions.Action1<Void> getHomeNavigation();

}
