/*
 * Displays the onboarding pages in a ViewPager with a circle indicator and a next button, and
 * implements OnboardingView for OnboardingPresenter. onCreate injects the presenter and settings.
 * setupView builds the pager adapter and styles the indicator, and onViewCreated reads the
 * arguments and calls presenter.applyMode, which calls back into setupPages. Navigation callbacks
 * add enrolment or CGU fragments as children and, when the resource flag says the screen runs in a
 * dialog, dismiss the hosting OnboardingDialogFragment. closeOnboarding chooses between the
 * activity's back handling, backing out of the dialog, or delegating back handling.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep1Fragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingView;

public class OnboardingFragment extends BasePresenterFragment<OnboardingView> implements OnboardingView, ViewPager.OnPageChangeListener {

    public static final String TAG = OnboardingFragment.class.getSimpleName();
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_CLOSE_BUTTON = "EXTRA_CLOSE_BUTTON";
    private static final String EXTRA_CLOSE_ACTIVITY = "EXTRA_CLOSE_ACTIVITY";
    @BindView(R.id.paylib__onboarding_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.paylib__onboarding_indicator)
    public CirclePageIndicator circlePageIndicator;
    @BindView(R.id.paylib__onboarding_next)
    public Button nextButton;
    /**
     * Set by injection in onCreate and also returned from createPresenter.
     */
    public OnboardingPresenter presenter;
    public OnboardingPagerAdapter pagerAdapter;
    public FragmentFactory settings;
    /**
     * Read from the arguments in onViewCreated; when true, closing goes straight to the activity's
     * back handling.
     */
    public boolean closeActivityOnBack;
    @OnClick(R.id.paylib__onboarding_next)
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    /**
     * Creates the fragment for the given mode, close button and back behaviour.
     *
     * @param arguments modeFlag
     * @return a new fragment instance
     */
    public static OnboardingFragment newInstance(int arguments, boolean closeButton, boolean closeActivityOnBack) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, arguments);
        args.putBoolean(EXTRA_CLOSE_BUTTON, closeButton);
        args.putBoolean(EXTRA_CLOSE_ACTIVITY, closeActivityOnBack);
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupView(View view, Bundle arguments) {
        super.setupView(view, arguments);

        // Update the toolbar text
        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_home), true, 3);

        Resources res = getResources();
        // Sets up the pager adapter
        pagerAdapter = new OnboardingPagerAdapter(getChildFragmentManager());

        viewPager.addOnPageChangeListener(settings.createPageChangeListener());
        // Keeps up to four pages on each side of the current one; PAGES defines at most two, so
        // every page stays created.
        viewPager.setOffscreenPageLimit(4);


        // When the resource flag marks dialog presentation, the root gets the dialog background
        // color.
        if (res.getBoolean(R.bool.paylib__onboarding_in_dialog)) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.paylib__keyboard_dialog_bkg));
        }

        circlePageIndicator.setFillColor(ContextCompat.getColor(getContext(), R.color.paylib__colorPrimary));
        circlePageIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.paylib__colorPrimaryLight));
        // Converts 5 dp to pixels, for example 10 px at density 2.0.
        float radius = res.getDisplayMetrics().density * 5.0F;
        circlePageIndicator.setRadius(radius);
        circlePageIndicator.setStrokeWidth(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_onboarding;
    }

    @Override
    public void goBack() {
        closeOnboarding();
    }


    @Override
    public BasePresenter<OnboardingView> createPresenter() {
        // Returns the injected instance rather than creating one.
        return presenter;
    }

    @Override
    public void showEmailEnrolment(EligibilityResponse connectPaylibResponse) {
        Fragment fragment = EnrolmentEmailPaylibFragment.newInstance(connectPaylibResponse);
        addChildFragment(fragment, fragment.getTag(), false);

        // Dismiss the hosting dialog when shown in one
        final boolean isDialog = getResources().getBoolean(R.bool.paylib__onboarding_in_dialog);
        if (isDialog) {
            // The cast assumes that with the dialog flag set, this fragment's parent is
            // OnboardingDialogFragment.
            OnboardingDialogFragment dialog = (OnboardingDialogFragment) getParentFragment();
            dialog.dismiss();
        }
    }

    @Override
    public void popBackStack() {
        // Pops synchronously from the manager holding this fragment; the presenter's error popup
        // uses this as its action.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when the holder has no component.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on first display.
        presenter.trackOnboardingPrompt();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int mode = getArguments().getInt(EXTRA_MODE);
        final boolean closeButton = getArguments().getBoolean(EXTRA_CLOSE_BUTTON);
        // Kept in a field because closeOnboarding reads it later.
        closeActivityOnBack = getArguments().getBoolean(EXTRA_CLOSE_ACTIVITY);
        Fragment fragment = getParentFragment();
        if (fragment instanceof OnboardingDialogFragment) {
            OnboardingDialogFragment parent = (OnboardingDialogFragment) fragment;
            // Cancelling the hosting dialog, such as with the back key, runs the same close path
            // as the close button.
            parent.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    closeOnboarding();
                }
            });
        }

        // Must run after setupView, since the presenter calls setupPages, which uses the
        // pagerAdapter created there.
        presenter.applyMode(mode, closeButton);
    }

    /**
     * Order matters: closeActivityOnBack wins even inside a dialog. Otherwise a dialog host
     * receives a back press, and only an inline screen falls back to
     * findPaylibFragment().handleBackPressed().
     */
    public void closeOnboarding() {
        final boolean isDialog = getResources().getBoolean(R.bool.paylib__onboarding_in_dialog);
        if (closeActivityOnBack) {
            getActivity().onBackPressed();
        } else if (isDialog) {
            OnboardingDialogFragment parent = (OnboardingDialogFragment) getParentFragment();
            parent.getDialog().onBackPressed();
        } else {
            findPaylibFragment().handleBackPressed();
        }
    }

    @Override
    public void showCgu() {
        // Starts EnrCGUStep1Fragment with an empty enrolment state.
        Fragment fragment = EnrCGUStep1Fragment.newInstance(EnrolmentState.empty());
        addChildFragment(fragment, fragment.getTag(), true);
        // Dismiss the hosting dialog when shown in one
        final boolean isDialog = getResources().getBoolean(R.bool.paylib__onboarding_in_dialog);
        if (isDialog) {
            OnboardingDialogFragment dialog = (OnboardingDialogFragment) getParentFragment();
            dialog.dismiss();
        }
    }

    @Override
    public void setupPages(boolean p2pAvailable, boolean promoPagesEnabled, int buttonLabel) {
        // Setup the pager adapter
        int flags = 0;
        // Bits match the OnboardingPagerAdapter entries; both flags give 0x06 and two pages, while
        // P2P alone gives 0x04 and one page.
        if (promoPagesEnabled) flags |= OnboardingPagerAdapter.PROMOS;
        if (p2pAvailable) flags |= OnboardingPagerAdapter.P2P;
        pagerAdapter.setFlags(flags);
        // The adapter is set after setFlags so the pager reads the updated count.
        viewPager.setAdapter(pagerAdapter);
        // Hide the page indicator when there are fewer than two pages
        int count = pagerAdapter.getCount();
        // With one page, as in MODE_PAYLIB, the indicator is hidden and not attached to the pager.
        if (count < 2) {
            circlePageIndicator.setVisibility(View.GONE);
        } else {
            circlePageIndicator.setViewPager(viewPager);
            circlePageIndicator.setOnPageChangeListener(this);
        }
        // Set the next button label
        nextButton.setText(buttonLabel);
    }
}
