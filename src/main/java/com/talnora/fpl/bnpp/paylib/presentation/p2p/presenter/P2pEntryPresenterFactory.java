package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class P2pEntryPresenterFactory implements dagger.internal.Factory<P2pEntryPresenter> {

    /**
     * Every call makes a new presenter with no dependencies.
     */
    public static P2pEntryPresenter newInstance() {
        return new P2pEntryPresenter();
    }
}
