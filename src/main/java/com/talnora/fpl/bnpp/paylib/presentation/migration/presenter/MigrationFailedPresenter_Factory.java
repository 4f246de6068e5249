/*
 * Builds a MigrationFailedPresenter around the given lazy listener handle without resolving it, so
 * the listener is first fetched on a close click.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

import dagger.internal.Factory;

public final class MigrationFailedPresenter_Factory {
    public static MigrationFailedPresenter newInstance(
            dagger.Lazy<FragmentListener> apiProvider) {
        return new MigrationFailedPresenter(apiProvider);
    }
}
