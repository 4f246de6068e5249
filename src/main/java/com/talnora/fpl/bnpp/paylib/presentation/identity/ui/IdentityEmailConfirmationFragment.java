/*
 * Confirmation step of the email change. newInstance stores a transaction id and an email in the
 * arguments. onCreate injects an IdentityCheckPresenter, and onViewCreated reads both values back
 * and passes them to presenter.submitIdentity. The fragment then supplies the presenter's UI:
 * retryable and blocking error popups, a stream of end-button clicks, and a dismiss that moves to
 * the settings tabs.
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
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityCheckPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityView;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

public class IdentityEmailConfirmationFragment extends BasePresenterFragment<IdentityView> implements IdentityView {

    public static final String TAG = IdentityEmailConfirmationFragment.class.getSimpleName();

    @BindView(R.id.paylib__identity_email_end)
    public Button endButton;

    @Inject
    public IdentityCheckPresenter presenter;

    /**
     * Arguments are the only way the id and email reach onViewCreated. A fragment created without
     * this method has null arguments and fails there.
     */
    public static IdentityEmailConfirmationFragment newInstance(String asTransactionId, String email) {
        Bundle args = new Bundle();
        args.putString("EXTRA_TRANSACTION_ID", asTransactionId);
        args.putString("EXTRA_EMAIL", email);
        IdentityEmailConfirmationFragment fragment = new IdentityEmailConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the generic error title with the error code in the content, and attaches the caller's
     * retry runnable as the popup's negative action.
     */
    @Override
    public void showRetryableError(String errorCode, Runnable retry) {
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__identity_pwd_errf_05_content, errorCode))
                .setNegativeAction(retry).build());
    }

    /**
     * Uses the blocking-error title and content, and hands the exit runnable to the popup's
     * negative action instead of a retry.
     */
    @Override
    public void showBlockingError(String errorCode, Runnable exit) {
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__identity_pwd_errf_04_title))
                .setContent(getString(R.string.paylib__identity_pwd_errf_04_content, errorCode))
                .setNegativeAction(exit).build());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is registered; the presenter then stays null, and
        // createPresenter returns null.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String asTransactionId = getArguments().getString("EXTRA_TRANSACTION_ID");
        final String email = getArguments().getString("EXTRA_EMAIL");
        // Runs on every view creation, so a recreated view submits the identity again.
        presenter.submitIdentity(asTransactionId, email);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_email_update_confirmation;
    }

    @Override
    public void dismiss() {
        // Adds a SettingsTabsFragment preselected on the identity home tab, without a back-stack
        // entry, so back does not return to this page.
        Fragment fragment = SettingsTabsFragment.newInstanceWithItem(IdentityHomeFragment.TAG);
        addChildFragment(fragment, SettingsTabsFragment.class.getSimpleName(), false);
    }

    @Override
    public boolean hasHostProgress() {
        // Read from a boolean resource, so its value can differ by resource configuration.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<IdentityView> createPresenter() {
        return presenter;
    }

    @Override
    public rx.Observable<Void> end() {
        // Each subscription emits once per click on the end button.
        return com.jakewharton.rxbinding.view.RxView.clicks(endButton);
    }


}
