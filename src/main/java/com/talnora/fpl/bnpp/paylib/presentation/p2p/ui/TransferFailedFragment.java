/*
 * Shows the failed-transfer screen, which TransferConfirmationFragment.showError adds as a child.
 * It is created without arguments, gets its presenter by injection in onCreate, and sets the
 * toolbar title once its view exists. Through P2pEntryView it exposes throttled close-button taps
 * and an action that adds the enrolled home screen. Unlike the confirmation screen, it reports no
 * tracking actions.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public class TransferFailedFragment extends BasePresenterFragment<P2pEntryView> implements P2pEntryView {
    public static final String TAG = TransferFailedFragment.class.getSimpleName();
    public P2pEntryPresenter presenter;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_failed_close)
    public Button closeButton;

    public static void navigateHome(TransferFailedFragment host, Fragment fragment, String tag, boolean addToBackStack) {
        host.addChildFragment(fragment, tag, addToBackStack);
    }

    public static TransferFailedFragment newInstance() {
        return new TransferFailedFragment();
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryView
    public Observable<Void> observeConfirmClicks() {
        // Uses the same 3-second throttleFirst as the confirmation screen. For example, taps at 0
        // s, 2 s and 4 s pass only the ones at 0 s and 4 s.
        return RxView.clicks(this.closeButton).throttleFirst(3000L, TimeUnit.MILLISECONDS);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is filled only here, and createPresenter relies on it.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the same title and flag as the confirmation screen, so the toolbar looks the same
        // on both screens.
        findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_make_transfer_form), false);
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment
    public int getLayoutId() {
        return R.layout.paylib__fragment_transfer_failed;
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment
    public BasePresenter<P2pEntryView> createPresenter() {
        // Returns the injected presenter, typed as BasePresenter<P2pEntryView> as the base
        // fragment's signature requires.
        return this.presenter;
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryView
    public Action1<Void> getConfirmAction() {
        // The emitted value is ignored. Each call adds a new HomeEnrolledFragment as a child with
        // the back-stack flag off.
        return new Action1<Void>() {
            @Override // rx.functions.Action1
            public void call(Void confirmEvent) {
                Timber.d("navigate to home");
                Fragment fragment = HomeEnrolledFragment.newInstance();
                TransferFailedFragment.navigateHome(TransferFailedFragment.this, fragment, fragment.getTag(), false);
            }
        };
    }
}
