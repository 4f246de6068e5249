/*
 * Shows the no-active-card screen and serves as its view. onCreate injects the presenter, and
 * onViewCreated starts the presenter's click subscription. Each click on the single button makes
 * the presenter call back navigateToManageCards, which opens the settings tabs on the card list as
 * a child fragment.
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
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActiveView;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import rx.Observable;
import timber.log.Timber;

public class NoCardActiveFragment extends BasePresenterFragment<NoCardActiveView> implements NoCardActiveView {

    /**
     * Simple class name, here "NoCardActiveFragment".
     */
    public final static String TAG = NoCardActiveFragment.class.getSimpleName();

    public static NoCardActiveFragment newInstance() {
        return new NoCardActiveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_no_card_active;
    }

    @BindView(R.id.paylib__migration_discover_or_close)
    public Button discoverOrCloseButton;

    /**
     * Written by NoCardActiveFragmentInjector, and null if onCreate had no component to inject
     * from.
     */
    public NoCardActivePresenter presenter;

    @Override
    public BasePresenter<NoCardActiveView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing component skips injection without failing.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // Uses an empty title with the same flag and mode values as the incentive screen.
        findPaylibFragment().configureToolbar("",true, 3);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // This runs after super.onViewCreated. The presenter reads its view field and
        // discoverOrCloseButton here, so both must be set by this point.
        presenter.observeDiscoverClicks();
    }

    @Override
    public Observable<Void> discoverOrCloseClicks() {
        // Requires discoverOrCloseButton to be bound, and emits once per click while subscribed.
        return RxView.clicks(discoverOrCloseButton);
    }

    @Override
    public void navigateToManageCards() {
        Timber.d("navigate to manage card");
        // SettingsTabsFragment is created with the item keyed by CardListFragment.TAG preselected
        // and is added under its own TAG.
        addChildFragment(SettingsTabsFragment.newInstanceWithItem(CardListFragment.TAG), SettingsTabsFragment.TAG, true);
    }

    @Override
    public boolean hasHostProgress() {
        // Reads the same boolean resource key that MigrationFailedFragment uses.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }
}
