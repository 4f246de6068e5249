/*
 * Hosts the enrolment screens as child fragments in one container view and decides which screen
 * comes first. setUpViews picks the first child from the arguments built by newInstance. showStep
 * then swaps in later steps with fades and back-stack entries, and allowsBackNavigation checks the
 * top child so back presses are handled against the child back stack first.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseFragment;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;

import java.util.List;

/**
 * Enrolment container. Empty fragment to handle push of request fragments
 */
public class EnrolmentContainerFragment extends AppFragment {

    /**
     * Tag for this fragment is always simple class name.
     *
     */
    public static final String TAG = EnrolmentContainerFragment.class.getSimpleName();

    private static final String KEY_WITH_PROFILE_FRAGMENT = "key_with_profile_fragment";

    /**
     * The flag is written before args are merged, so an args bundle that already holds
     * key_with_profile_fragment overrides withEnrolmentFragment; null args yield a bundle holding
     * only the flag.
     */
    public static EnrolmentContainerFragment newInstance(final boolean withEnrolmentFragment, final Bundle args) {
        final Bundle argsBundle = new Bundle();
        argsBundle.putBoolean(KEY_WITH_PROFILE_FRAGMENT, withEnrolmentFragment);
        if (args != null) {
            argsBundle.putAll(args);
        }
        EnrolmentContainerFragment fragment = new EnrolmentContainerFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    @Override
    public String getInstanceTag() {
        return null;
    }

    @Override
    public void findViews(final View view) {
        //NOOP
    }

    @Override
    public int getLayoutResID() {
        return R.layout.enrolmentContainer;
    }

    @Override
    public void initData() {
        //NOOP
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void setUpViews() {
        // A first child is added only when the container is empty, so a child restored after
        // recreation is kept instead of being stacked again.
        if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            // Precedence is the profile flag, then an otp_from_deep_link string, otherwise step
            // one; the same arguments go to whichever child is created.
            if (getArguments() != null && getArguments().getBoolean(KEY_WITH_PROFILE_FRAGMENT, false)) {
                // The first child is also put on the back stack, so the count is 1 while only the
                // first screen shows, which the stackSize > 1 test below relies on.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, EnrolmentWithProfileFragment.newInstance(getArguments()), EnrolmentWithProfileFragment.TAG)
                        .addToBackStack(EnrolmentWithProfileFragment.TAG)
                        .commit();
            } else if (getArguments() != null && getArguments().getString("otp_from_deep_link") != null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, EnrolmentAutoOTPValidationFragment.newInstance(getArguments()), EnrolmentAutoOTPValidationFragment.TAG)
                        .addToBackStack(EnrolmentAutoOTPValidationFragment.TAG)
                        .commit();
            } else {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, EnrolmentStepOneFragment.newInstance(getArguments()), EnrolmentStepOneFragment.TAG)
                        .addToBackStack(EnrolmentStepOneFragment.TAG)
                        .commit();
            }
        }
    }

    /**
     * The fragment's own instance tag serves as both fragment tag and back-stack name; nothing
     * happens while isValid is false.
     */
    public void showStep(final BaseFragment fragment) {
        if (isValid()) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.fragmentContainer, fragment, fragment.getInstanceTag())
                    .addToBackStack(fragment.getInstanceTag())
                    .commit();
        }
    }

    @Override
    public boolean allowsBackNavigation() {
        if (getChildFragmentManager() == null) {
            return super.allowsBackNavigation();
        }

        final int stackSize = getChildFragmentManager().getBackStackEntryCount();
        if (stackSize > 1) {
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            // Uses the smaller of fragment count and stack depth, minus one: with 3 entries but 2
            // fragments it reads index 1; every child must be an AppFragment or the cast throws.
            final AppFragment fragment = (AppFragment) fragments.get(Math.min(fragments.size(), stackSize) - 1);
            // When the top child refuses back navigation the container pops one step itself;
            // either way true is returned while more than one step is stacked.
            if (!fragment.allowsBackNavigation()) {
                getChildFragmentManager().popBackStack();
            }
            return true;
        } else {
            return super.allowsBackNavigation();
        }
    }
}
