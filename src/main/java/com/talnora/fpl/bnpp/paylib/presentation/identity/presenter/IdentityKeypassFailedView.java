package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Keypass failure end of activity page
 */
public interface IdentityKeypassFailedView extends BaseView {

    /**
     * Emits once for each tap on the end button.
     */
    rx.e<Void> end();

    rx.functions.b<Void> getHomeNavigation();

}
