/*
 * Shows the confirmation step of a person-to-person transfer. When the view is created, it reads a
 * transfer reference from the arguments and hands it to the injected presenter for validation.
 * Through P2PTransferValidationView, the presenter can read throttled close-button taps from
 * confirmClicks. Three outcome methods give it the next screen: showError adds a failure screen,
 * showValidationResult adds the enrolled home screen, and showFavoriteResult adds the
 * favorite-bank screen and reports an action. presenter must be injected in onCreate before
 * onViewCreated and onResume use it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public class TransferConfirmationFragment extends BasePresenterFragment<P2PTransferValidationView> implements P2PTransferValidationView {
    public static final String TAG = TransferConfirmationFragment.class.getSimpleName();
    public P2PTransferValidationPresenter presenter;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_confirmation_close)
    public Button closeButton;
    /**
     * Resolved once, when the fragment object is constructed, from the library's singleton. It may
     * be null, so both uses below check it first.
     */
    public FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();
    public final Boolean enabled = Boolean.TRUE;

    public static TransferConfirmationFragment newInstance(Bundle arguments) {
        TransferConfirmationFragment fragment = new TransferConfirmationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView
    public Observable<Void> confirmClicks() {
        // throttleFirst passes the first tap and drops any others for 3 seconds after it. For
        // example, taps at 0 s, 1 s and 3.5 s yield only the ones at 0 s and 3.5 s. closeButton is
        // set by the view binding, so call this only after the view exists.
        return RxView.clicks(this.closeButton).throttleFirst(3000L, TimeUnit.MILLISECONDS);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter. It runs only when a component exists, and onViewCreated,
        // onResume and createPresenter rely on it having done so.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
        FragmentListener fragmentListener = this.tracker;
        if (fragmentListener != null) {
            fragmentListener.onAction("Paiement/paylib/p2p/confirmation");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen reports the
        // confirmation again.
        this.presenter.trackConfirmation();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reference comes from the Bundle passed to newInstance. A missing key yields the
        // given default instead of null.
        String transferRef = getArguments().getString("PAYLIB_TRANSFER_REF", "");
        Timber.d("On view created of transfer validation: %s", transferRef);
        findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_make_transfer_form), false);
        this.presenter.validateTransfer(transferRef);
    }

    /**
     * navigateHome and navigateFavoriteBank both just forward their arguments to addChildFragment,
     * which is why the two callbacks below behave alike apart from the fragment they add.
     */
    public static void navigateHome(TransferConfirmationFragment host, Fragment fragment, String tag, boolean addToBackStack) {
        host.addChildFragment(fragment, tag, addToBackStack);
    }

    public static void navigateFavoriteBank(TransferConfirmationFragment host, Fragment fragment, String tag, boolean addToBackStack) {
        host.addChildFragment(fragment, tag, addToBackStack);
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment
    public int getLayoutId() {
        return R.layout.paylib__fragment_transfer_confirmation;
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment
    public boolean hasHostProgress() {
        // The answer comes from a boolean resource, so it can differ by resource configuration
        // without a code change.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment
    public P2PTransferValidationPresenter createPresenter() {
        // Returns the injected instance instead of building one, so presenter must already be set
        // by onCreate.
        return this.presenter;
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView
    public void showError() {
        // The failure screen is added as a child with the back-stack flag off, the same as the
        // home and favorite-bank transitions.
        addChildFragment(TransferFailedFragment.newInstance(), TransferFailedFragment.TAG, false);
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView
    public Action1<Void> showValidationResult() {
        // Returned as an Action1 so the presenter can subscribe it to an Observable. Each emitted
        // value is ignored, and each call adds a fresh HomeEnrolledFragment as a child.
        return new Action1<Void>() {
            @Override // rx.functions.Action1
            public void call(Void result) {
                Timber.d("navigate to home");
                Fragment fragment = HomeEnrolledFragment.newInstance();
                TransferConfirmationFragment.navigateHome(TransferConfirmationFragment.this, fragment, fragment.getTag(), false);
            }
        };
    }

    @Override // com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView
    public Action1<Void> showFavoriteResult() {
        return new Action1<Void>() {
            @Override // rx.functions.Action1
            public void call(Void result) {
                Fragment fragment = FavoriteBankFragment.newInstance();
                TransferConfirmationFragment.navigateFavoriteBank(TransferConfirmationFragment.this, fragment, fragment.getTag(), false);
                // The favorite-bank action is reported after the navigation call, and only when a
                // listener was available.
                if (TransferConfirmationFragment.this.tracker != null) {
                    TransferConfirmationFragment.this.tracker.onAction("Paiement/paylib/banque favorite/didactitiel");
                }
            }
        };
    }
}
