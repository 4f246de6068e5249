/*
 * Shows the enrolment confirmation screen for the HCE-only case and turns its two buttons into
 * presenter calls. onCreate builds an EnrConfirmHcePresenter from the library component's
 * enrolment and HCE use cases and gives it the tracker, so the presenter exists before the view is
 * set up or resumed. The generated binding fills the view fields and routes clicks to
 * onCloseBtnClick and onConfigHceClicked, which pass false to the presenter. When a settings
 * screen started by openSettingsForAction returns, onActivityResult repeats the matching presenter
 * call with true. The navigate methods replace this screen with the enrolled home, the HCE
 * settings host or P2P activation.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate.EnrHCEActivateP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.HceSettingsFragment;

import app.payments.core.sdk.lib.di.LibraryComponent;
import app.payments.core.sdk.lib.domain.LibraryManager;
import app.payments.core.sdk.lib.domain.usecase.EnrolmentUseCase;
import app.payments.core.sdk.lib.domain.usecase.HceUseCase;
import app.payments.core.sdk.lib.presentation.base.BaseFragment;
import app.payments.core.sdk.lib.presentation.base.BasePresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.confirmation.EnrConfirmHcePresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.confirmation.EnrConfirmHceView;
import app.payments.core.sdk.lib.presentation.settings.ui.SettingsHostFragment;

import q0.z.x;

import timber.log.Timber;

/**
 * Confirmation with HCE only.
 */
public class EnrConfirmHceFragment extends BaseFragment<EnrConfirmHceView> implements EnrConfirmHceView {
    public static final String TAG = EnrConfirmHceFragment.class.getSimpleName();

    public Button closeButton;
    /**
     * Set in onCreate and read by getPresenter, onResume, the click handlers and onActivityResult,
     * so it is null before onCreate runs.
     */
    public EnrConfirmHcePresenter mPresenter;
    public TextView greetingsText;
    public Button hceConfigButton;
    public TextView howDoesItWork;
    public TextView messageText;

    @Override
    public int getLayoutId() {
        // The same generic confirmation layout serves the reactivation screen; each fragment fills
        // and hides its views in onViewCreated.
        return R.layout.paylib__fragment_enr_confirm_generic;
    }

    @Override
    public boolean isToolbarHidden() {
        // Read from a boolean resource rather than a constant, so resource qualifiers can change
        // it without touching code.
        return this.getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<EnrConfirmHceView> getPresenter() {
        return mPresenter;
    }

    // Request codes for the settings screen: 47617 when opened from close (0), 47618 from configure (1)
    public void openSettingsForAction(int fromAction) {
        // Both actions start the same intent, and only the request code differs, so
        // onActivityResult can tell which button led to settings. For example, fromAction 1 starts
        // with 47618, and on return onConfigureHce(true) is called.
        Intent intent = x.c(this.getContext());
        switch (fromAction) {
            case 0: {
                this.startActivityForResult(intent, 47617);
                break;
            }
            case 1: {
                this.startActivityForResult(intent, 47618);
                break;
            }
            default:
                // Any other value fails at once instead of starting settings with a request code
                // that onActivityResult would not recognise.
                throw new IllegalArgumentException("invalid fromAction");
        }
    }

    public void navigateToSetupHce() {
        Timber.d("navigate to setup hce", new Object[0]);
        // The host fragment is created with the HCE settings fragment's tag, so it opens on that
        // settings page.
        Fragment settingsFragment = SettingsHostFragment.newInstance(HceSettingsFragment.TAG);
        navigateTo(settingsFragment, settingsFragment.getTag(), false);
    }

    public void navigateToHome() {
        Timber.d("navigate to home", new Object[0]);
        Fragment homeFragment = new HomeEnrolledFragment();
        this.navigateTo(homeFragment, homeFragment.getTag(), false);
    }

    public void navigateToP2pActivation() {
        Timber.d("navigate to p2p activation", new Object[0]);
        Fragment fragment = new EnrHCEActivateP2PFragment();
        this.navigateTo(fragment, fragment.getTag(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read, so any return carrying 47617 re-runs the close action
        // with true, and any return carrying 47618 re-runs the configure action. Every other
        // request code goes to the superclass.
        if (requestCode == 47617) {
            mPresenter.onClose(true);
        } else if (requestCode == 47618) {
            mPresenter.onConfigureHce(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built by hand from the component's providers rather than injected. Its
        // tracker is assigned right after construction, so onResume can use it.
        LibraryComponent component = (LibraryComponent) LibraryManager.getInstance().component;
        EnrolmentUseCase enrolmentUseCase = component.enrolmentUseCaseProvider.get();
        HceUseCase hceUseCase = component.hceUseCaseProvider.get();
        EnrConfirmHcePresenter presenter = new EnrConfirmHcePresenter(enrolmentUseCase, hceUseCase);
        presenter.tracker = component.trackerProvider.get();
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title
        getToolbarManager().configure(getString(R.string.paylib__toolbar_title_enrolment), false, 0);

        // UI components
        if(this.getResources().getBoolean(R.bool.paylib__enrolment_confirmation_underline_config_btn)) {
            // x.b is called only when this resource flag is true. Otherwise the button keeps the
            // layout's styling.
            x.b(hceConfigButton);
        }
        hceConfigButton.setText(getString(R.string.paylib__configure_hce_button_text));

        // Aligning both the left and right edges of the close button to the config button gives
        // the two buttons the same horizontal extent.
        final RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();

        buttonParams.addRule(RelativeLayout.ALIGN_LEFT, hceConfigButton.getId());
        buttonParams.addRule(RelativeLayout.ALIGN_RIGHT, hceConfigButton.getId());

        // setting title text:
        greetingsText.setText(getString(R.string.paylib__greetings_text_manual_hce));

        // messages for enrol flow
        messageText.setText(getString(R.string.paylib__confirmation_with_hce_only));
        // The generic layout contains this text, but the HCE-only confirmation does not use it.
        howDoesItWork.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Name and send current screen event
        mPresenter.tracker.trackScreen("Paiement/paylib/inscription/etape 6 confirmation inscription").send();
    }

    void onCloseBtnClick() {
        // false marks a direct tap. true is passed only after the settings screen returns.
        mPresenter.onClose(false);
    }

    void onConfigHceClicked() {
        mPresenter.onConfigureHce(false);
    }

}
