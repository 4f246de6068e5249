/*
 * Serves as a routing screen for the P2P flow: it shows a loading layout and gives a
 * P2pEligibilityPresenter itself as the view. Its P2pEligibilityView callbacks choose what
 * replaces the spinner: onboarding (as a dialog or a child fragment, picked by a boolean
 * resource), the transfer form, the enrolled home, or a navigation request to the host listener.
 * The presenter can read the onboarding value through getEligibilityState, which returns the
 * argument stored by newInstance. Both fields are filled by the app component in onCreate.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingDialogFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityView;

import timber.log.Timber;

public class NavigationFragment extends BasePresenterFragment<P2pEligibilityView> implements P2pEligibilityView {

    public static final String TAG = NavigationFragment.class.getSimpleName();

    /**
     * Set by NavigationFragmentInjector during the inject call in onCreate, and stays null when no
     * app component exists.
     */
    public P2pEligibilityPresenter presenter;
    /**
     * Held as a Lazy, so the host FragmentListener is only obtained when dismiss calls get.
     */
    public dagger.Lazy<FragmentListener> hostProvider;

    /**
     * The int is stored under EXTRA_NAVIGATION and read back by getEligibilityState; fragment
     * arguments survive recreation, unlike a constructor parameter.
     */
    public static NavigationFragment newInstance(int needOnboarding) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_NAVIGATION", needOnboarding);
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__loading;
    }

    @Override
    public BasePresenter<P2pEligibilityView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a component no injection happens, and presenter and hostProvider stay null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        PaylibFragment paylibFragment = findPaylibFragment();
        if (paylibFragment != null) {
            // A boolean resource picks toolbar mode 2 or 1; both variants show the home title with
            // the flag set to true.
            if (getResources().getBoolean(R.bool.paylib__icon_menu_navigation_on_first_screen)) {
                paylibFragment.configureToolbar(getString(R.string.paylib__toolbar_title_home), true, 2);
            } else {
                paylibFragment.configureToolbar(getString(R.string.paylib__toolbar_title_home), true, 1);
            }
        }
        showLoading();
    }

    @Override
    public int getEligibilityState() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing key give 0, so a fragment built without newInstance
        // reports 0.
        return (bundle == null) ? 0 : bundle.getInt("EXTRA_NAVIGATION", 0);
    }

    @Override
    public void showErrorCode(int code) {
        Timber.d("navigateToOnboarding: %d", code);
        if (getResources().getBoolean(R.bool.paylib__onboarding_in_dialog)) {
            // The fixed "dialog" tag keeps a second dialog from opening if this callback fires
            // again while one is showing.
            if (getFragmentManager().findFragmentByTag("dialog") == null) {
                OnboardingDialogFragment dialog = OnboardingDialogFragment.newInstance(code, false, true);
                // The enclosing PaylibFragment, not this fragment, becomes the dialog's target
                // fragment.
                dialog.setTargetFragment(findPaylibFragment(), 0);

                dialog.show(getFragmentManager(), "dialog");
            }
        } else {
            Fragment fragment = OnboardingFragment.newInstance(code, false, false);
            addChildFragment(fragment, OnboardingFragment.TAG, false);
        }
    }

    @Override
    public void showNotEligible() {
        Timber.d("navigateToTransferForm");
        addChildFragment(TransferFormFragment.newInstance(), TransferFormFragment.TAG, false);
    }

    @Override
    public void showNextStep() {
        Timber.d("navigateToHome");
        addChildFragment(HomeEnrolledFragment.newInstance(), HomeEnrolledFragment.TAG, false);
    }

    @Override
    public void dismiss() {
        Timber.d("navigateToHost");
        // Get resolves the Lazy here; a null listener makes dismiss do nothing.
        FragmentListener host = hostProvider.get();
        if (host != null) {
            host.onNavigate(105, null);
        }
    }
}
