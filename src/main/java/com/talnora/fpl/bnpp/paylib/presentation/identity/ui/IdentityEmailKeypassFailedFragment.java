/*
 * End page shown when keypass fails during the email change. After injecting a
 * SessionEndPresenter, the fragment calls its subscribeEnd once the view exists. As an
 * IdentityKeypassFailedView it exposes the end button's clicks and an action that replaces the
 * content with the settings tabs, opened on the identity home tab.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import javax.inject.Inject;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityKeypassFailedView;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.SessionEndPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

public class IdentityEmailKeypassFailedFragment extends BasePresenterFragment<IdentityKeypassFailedView> implements
        IdentityKeypassFailedView {

    public static final String TAG = IdentityEmailKeypassFailedFragment.class.getSimpleName();

    @BindView(R.id.paylib__identity_email_end)
    public Button endBtn;


    @Inject
    public SessionEndPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection only happens when a component is registered; otherwise presenter stays null
        // and the call in onViewCreated fails.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called on each view creation, so a recreated view subscribes again.
        presenter.subscribeEnd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_email_failed;
    }

    public static IdentityEmailKeypassFailedFragment newInstance() {
        return new IdentityEmailKeypassFailedFragment();
    }

    @Override
    public boolean hasHostProgress() {
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<IdentityKeypassFailedView> createPresenter() {
        return presenter;
    }

    @Override
    public rx.Observable<Void> end() {
        return com.jakewharton.rxbinding.view.RxView.clicks(endBtn);
    }

    @Override
    public rx.functions.Action1<Void> getHomeNavigation() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Fragment home = SettingsTabsFragment.newInstanceWithItem(IdentityHomeFragment.TAG);
                navigateToFragment(IdentityEmailKeypassFailedFragment.this, home, SettingsTabsFragment.class.getSimpleName(), false);
            }
        };
    }

    /**
     * Static helper that only forwards to addChildFragment on the given fragment with the same tag
     * and back-stack flag.
     */
    public static void navigateToFragment(IdentityEmailKeypassFailedFragment fragment,
                                          Fragment nextFragment, String tag, boolean backStacked) {

        fragment.addChildFragment(nextFragment, tag, backStacked);
    }

}
