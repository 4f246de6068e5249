/*
 * Builds a NoCardActivePresenter. It takes no dependencies, so each call returns a new bare
 * instance.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import dagger.internal.Factory;

public final class NoCardActivePresenter_Factory {
    public static NoCardActivePresenter newInstance() {
        return new NoCardActivePresenter();
    }
}
