/*
 * Hosts the incentive screen and serves as its view. onCreate injects the presenter,
 * createPresenter returns it to the base fragment, and setupView configures the host toolbar.
 * activateClicks exposes clicks on the button bound from paylib__migration_discover, which the
 * presenter turns into navigation.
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
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentiveView;

import rx.Observable;

/**
 * Activation fragment for the migration
 */
public class MigrationIncentiveFragment extends BasePresenterFragment<MigrationIncentiveView> implements MigrationIncentiveView {

    /**
     * Simple class name, here "MigrationIncentiveFragment".
     */
    public final static String TAG = MigrationIncentiveFragment.class.getSimpleName();

    public static MigrationIncentiveFragment newInstance() {
        return new MigrationIncentiveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_migration_incentive;
    }

    @BindView(R.id.paylib__migration_discover)
    public Button activateButton;

    /**
     * Written by MigrationIncentiveFragmentInjector, and it remains null when onCreate finds no
     * app component.
     */
    public MigrationIncentivePresenter presenter;

    @Override
    public BasePresenter<MigrationIncentiveView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no component there is no injection, and no exception either.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // Passes an empty title with the same flag and mode values that NoCardActiveFragment uses.
        // Unlike MigrationFailedFragment, it calls configureToolbar and not setToolbarTitle.
        findPaylibFragment().configureToolbar("",true, 3);
    }

    @Override
    public Observable<Void> activateClicks() {
        // activateButton must be bound before this is called.
        return RxView.clicks(activateButton);
    }
}
