/*
 * Builds a MigrationIncentivePresenter around the given lazy listener handle, and nothing is
 * resolved until the first activate click.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

import dagger.internal.Factory;

public final class MigrationIncentivePresenter_Factory {
    public static MigrationIncentivePresenter newInstance(
            dagger.Lazy<FragmentListener> apiProvider) {
        return new MigrationIncentivePresenter(apiProvider);
    }
}
