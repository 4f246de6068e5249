/*
 * Shows the result of verifying an identity with a transaction id and a password. newInstance
 * stores both values in the arguments bundle, onCreate asks the app component to inject the
 * presenter, and onViewCreated reads the values back and starts presenter.verifyIdentity. The
 * presenter then drives the screen through the IdentityView callbacks. It reports failures as
 * blocking or retryable popups and listens to end-button clicks through end(). It calls dismiss to
 * put the settings tabs, opened on the identity home item, in place of this content.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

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
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityVerifyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityView;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import rx.Observable;

public class IdentityPasswordConfirmationFragment extends BasePresenterFragment<IdentityView> implements IdentityView {

    public static final String TAG = IdentityPasswordConfirmationFragment.class.getSimpleName();

    private static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    private static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    /**
     * Both values travel only in the arguments bundle, so the framework keeps them when it
     * recreates the fragment; a null value is stored and read back as null.
     */
    public static IdentityPasswordConfirmationFragment newInstance(String transactionId, String password) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TRANSACTION_ID, transactionId);
        bundle.putString(EXTRA_PASSWORD, password);
        IdentityPasswordConfirmationFragment fragment = new IdentityPasswordConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set through the app component in onCreate, with IdentityPasswordConfirmationInjector writing
     * this field; it must be non-null before onViewCreated, which calls it unconditionally.
     */
    public IdentityVerifyPresenter presenter;

    @BindView(R.id.paylib__identity_password_end)
    public Button endButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component has been built yet, which leaves presenter as it
        // was.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String transactionId = getArguments().getString(EXTRA_TRANSACTION_ID);
        String password = getArguments().getString(EXTRA_PASSWORD);
        // Runs on every view creation, so rebuilding the view starts verification again with the
        // same arguments.
        presenter.verifyIdentity(transactionId, password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_password_confirmation;
    }

    @Override
    public BasePresenter<IdentityView> createPresenter() {
        // Returns the injected instance rather than building a new one, so the base class and
        // onViewCreated share one presenter.
        return presenter;
    }

    @Override
    public void dismiss() {
        // The tabs are added as a child of this fragment with no back-stack entry.
        Fragment fragment = SettingsTabsFragment.newInstanceWithItem(IdentityHomeFragment.TAG);
        addChildFragment(fragment, SettingsTabsFragment.class.getSimpleName(), false);
    }

    @Override
    public void showBlockingError(String content, Runnable exitFlow) {
        // The caller's message is formatted into the content string, and the only action set is
        // the negative one, which runs exitFlow.
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__identity_pwd_errf_04_title))
                .setContent(getString(R.string.paylib__identity_pwd_errf_04_content, content))
                .setNegativeAction(exitFlow)
                .build());
    }

    @Override
    public void showRetryableError(String content, Runnable tryAgainFlow) {
        // Same popup shape as the blocking error, but with the generic error title; its negative
        // action runs tryAgainFlow instead of exiting.
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__identity_pwd_errf_05_content, content))
                .setNegativeAction(tryAgainFlow)
                .build());
    }

    @Override
    public Observable<Void> end() {
        // Emits once per click and needs endButton to be bound already, so it can only be
        // requested after view binding.
        return RxView.clicks(endButton);
    }

    @Override
    public boolean hasHostProgress() {
        // Read from a boolean resource, so the answer can differ between resource configurations.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }
}
