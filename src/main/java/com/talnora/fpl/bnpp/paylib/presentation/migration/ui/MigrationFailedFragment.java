/*
 * Shows the failed-migration screen and acts as its view. onCreate injects the presenter from the
 * app component, and createPresenter hands that same instance to the base fragment. setupView sets
 * the home toolbar title. close exposes the bound button's clicks, which the presenter subscribes
 * to so it can request navigation.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedView;

import rx.Observable;

public class MigrationFailedFragment extends BasePresenterFragment<MigrationFailedView> implements MigrationFailedView {

    /**
     * Simple class name, here "MigrationFailedFragment".
     */
    public final static String TAG = MigrationFailedFragment.class.getSimpleName();

    public static MigrationFailedFragment newInstance() {
        return new MigrationFailedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_migration_failed;
    }

    @BindView(R.id.paylib__migration_close)
    public Button closeButton;

    /**
     * Written by MigrationFailedFragmentInjector, and left null when onCreate finds no app
     * component to inject from.
     */
    public MigrationFailedPresenter presenter;

    @Override
    public BasePresenter<MigrationFailedView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the holder has no component, injection is skipped and no exception is thrown.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_home), true, true);
    }



    @Override
    public boolean hasHostProgress() {
        // The value is read from a boolean resource, so the answer can differ per resource
        // configuration.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public Observable<Void> close() {
        // closeButton must already be bound when this is called. The stream emits once per click
        // while subscribed.
        return RxView.clicks(closeButton);
    }
}
