/*
 * Runs the first home screen. Each time the fragment starts, it asks the injected HomePresenter to
 * check eligibility, then shows the child screen that matches the presenter's answer. The
 * presenter talks back only through the HomeView callbacks below. Each callback adds one child
 * fragment through addChildFragment, except onboarding, which may open as a dialog instead. The
 * boolean given to newInstance is kept in the arguments bundle and passed to checkEligibility on
 * every start. showLoading is called at the end of setupView, before any presenter answer can
 * arrive.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeView;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationIncentiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.NoCardActiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingDialogFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragment;

public class HomeEligibilityFragment extends BasePresenterFragment<HomeView> implements HomeView {
    public static final String TAG = HomeEligibilityFragment.class.getSimpleName();
    /**
     * Key for the boolean that newInstance writes into the arguments and onStart reads back. A
     * missing key reads as false, but the bundle itself must exist, so the fragment has to be
     * built through newInstance.
     */
    private static final String EXTRA_FROM_KEYPASS_ENROLMENT = "EXTRA_FROM_KEYPASS_ENROLMENT";

    /**
     * Set from outside, for example by HomeEligibilityInjector.injectPresenter. This class never
     * assigns it, and createPresenter returns it as is.
     */
    public HomePresenter presenter;

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // The toolbar title and navigation are set only when an enclosing host fragment is found.
        // The resource flag picks between the two styles.
        if (findPaylibFragment()!= null) {
            // last argument selects the toolbar navigation style
            if(getResources().getBoolean(R.bool.paylib__icon_menu_navigation_on_first_screen))
                findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_home),true, 2);
            else
                findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_home), true, 1);

        }
        showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is registered, which leaves presenter untouched.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from the background or from a back-stack pop
        // checks eligibility again and may add another child screen.
        presenter.checkEligibility(getArguments().getBoolean(EXTRA_FROM_KEYPASS_ENROLMENT));
    }

    @Override
    public void showStep(int step) {
        // A resource flag decides whether onboarding opens as a dialog over the screen or as an
        // embedded child fragment.
        if (getResources().getBoolean(R.bool.paylib__onboarding_in_dialog)) {
            String tag = "dialog";
            // The fixed tag stops a second dialog from being shown while one is already attached,
            // for example when the same step is reported twice.
            if (getFragmentManager().findFragmentByTag(tag) == null) {
                OnboardingDialogFragment dialogFragment = OnboardingDialogFragment
                        .newInstance(step, false, true);
                // The dialog targets the host fragment, not this one, with request code 0.
                dialogFragment.setTargetFragment(findPaylibFragment(), 0);
                dialogFragment.show(getFragmentManager(), tag);
            }
        } else {
            // Embedded onboarding uses the flag pair (false, false) and is not put on the back
            // stack.
            addChildFragment(OnboardingFragment
                    .newInstance(step, false, false), OnboardingFragment.TAG, false);
        }
    }

    @Override
    public void showEligibility(EligibilityResponse eligibilityResponse) {
        // The eligibility response goes straight into the email enrolment screen's factory.
        Fragment fragment = EnrolmentEmailPaylibFragment.newInstance(eligibilityResponse);
        addChildFragment(fragment,fragment.getTag(), false);
    }

    @Override
    public void showTermsAccepted() {
        // Unlike every other outcome here, this one is added with the back-stack flag set.
        addChildFragment(NoCardActiveFragment.newInstance(), NoCardActiveFragment.TAG, true);
    }

    @Override
    public void showPhoneMismatch() {
        Fragment fragment = MigrationFailedFragment.newInstance();
        addChildFragment(fragment,fragment.getTag(), false);
    }

    @Override
    public void showEnrolled() {
        BasePresenterFragment<?> fragment = HomeEnrolledFragment.newInstance();
        addChildFragment(fragment,fragment.getTag(), false);
    }

    @Override
    public void showErrorMessage(String message) {
        BasePresenterFragment<?> fragment = PaylibErrorFragment.newInstance(message);
        // The message text is handed on to PaylibErrorFragment, which shows it.
        addChildFragment(fragment,PaylibErrorFragment.TAG, false);
    }
    @Override
    public void showAccountBlocked() {
        Fragment fragment = MigrationIncentiveFragment.newInstance();
        addChildFragment(fragment,MigrationIncentiveFragment.TAG, false);
    }



    @Override
    public int getLayoutId() {
        return R.layout.paylib__home_eligibility;
    }

    @Override
    public BasePresenter<HomeView> createPresenter() {
        return presenter;
    }


    /**
     * Use this factory instead of the constructor. It stores fromKeypassEnrolment in the arguments
     * bundle, which onStart reads without a null check.
     */
    public static HomeEligibilityFragment newInstance(boolean fromKeypassEnrolment) {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_FROM_KEYPASS_ENROLMENT, fromKeypassEnrolment);

        HomeEligibilityFragment r = new HomeEligibilityFragment();
        r.setArguments(b);
        return r;
    }

}
