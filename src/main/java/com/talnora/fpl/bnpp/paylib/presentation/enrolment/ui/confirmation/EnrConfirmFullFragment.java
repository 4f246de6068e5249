/*
 * Shows the enrolment confirmation screen and forwards its two actions to ConfirmationPresenter.
 * The close button and request code 47617 call onContinue, while the config button and request
 * code 47618 call onHomeClicked. The presenter answers through the view interface: showSuccess
 * adds a HomeEnrolledFragment and navigateHome adds a SettingsTabsFragment, both as child
 * fragments. The presenter arrives by injection in onCreate and reaches the base class through
 * createPresenter.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationPresenterView;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import timber.log.Timber;

/**
 * Fragment for the enrolment confirmation screen.
 */

public class EnrConfirmFullFragment extends BasePresenterFragment<ConfirmationPresenterView> implements ConfirmationPresenterView {
    public static final String TAG = EnrConfirmFullFragment.class.getSimpleName();
    private static final String EXTRA_CONFIRMATION_STATUS = "EXTRA_CONFIRMATION_STATUS";

    /** presenter for the enrolment confirmation view */
    public ConfirmationPresenter presenter;

    /* butterknife */
    @BindView(R2.id.closeButton)
    public Button closeButton;

    /**
     * Stores the status in the arguments bundle so it survives fragment re-creation.
     */
    public static EnrConfirmFullFragment newInstance(int confirmationStatus) {
        EnrConfirmFullFragment fragment = new EnrConfirmFullFragment();
        Bundle args = new Bundle();

        args.putInt(EXTRA_CONFIRMATION_STATUS, confirmationStatus);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched on request code only; resultCode and data are not read here. Any
        // other code falls through to the base implementation.
        if (requestCode == 47617) {
            presenter.onContinue();
        } else if (requestCode == 47618) {
            presenter.onHomeClicked();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is set, which leaves presenter null, and
        // createPresenter would then return null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_enrolment), false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enr_confirm_full;
    }

    @Override
    public boolean hasHostProgress() {
        // The answer comes from a boolean resource, so it can differ per build or configuration
        // without code changes.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<ConfirmationPresenterView> createPresenter() {
        return presenter;
    }

    @OnClick(R2.id.closeButton)
    public void onCloseBtnClick() {
        presenter.onContinue();
    }

    @OnClick(R2.id.paylib_config_button)
    public void onConfigPaylibClicked() {
        presenter.onHomeClicked();
    }

    @Override
    public void showSuccess() {
        Timber.d("navigate to home");
        Fragment fragment = HomeEnrolledFragment.newInstance();
        // The tag passed is read from the fragment just created, before it has been added to any
        // manager.
        addChildFragment(fragment, fragment.getTag(), false);
    }

    @Override
    public void navigateHome() {
        Timber.d("navigate to paylib config");
        addChildFragment(SettingsTabsFragment.newInstance(), SettingsTabsFragment.TAG, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
