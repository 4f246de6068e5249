/*
 * Creates a new P2pEntryPresenter on each call, with no arguments.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class P2pEntryPresenterFactory {

    public static P2pEntryPresenter newInstance() {
        return new P2pEntryPresenter();
    }
}
