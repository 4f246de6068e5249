/*
 * Binds the view_onboarding layout, whose root is a ScrollView, to four typed child references: a
 * button, an icon and two text views. inflate builds the hierarchy and hands it to bind. bind
 * checks each required child in turn and throws on the first absent one, and the constructor only
 * stores what bind found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OnboardingBinding implements ViewBinding {

    public final ScrollView root;
    public final Button onboardingAccessAccountButton;
    public final TextView onboardingDescriptionTextView;
    public final ImageView onboardingIconImageView;
    public final TextView onboardingTitleTextView;

    public OnboardingBinding(
            final ScrollView root,
            final Button onboardingAccessAccountButton,
            final TextView onboardingDescriptionTextView,
            final ImageView onboardingIconImageView,
            final TextView onboardingTitleTextView) {
        this.root = root;
        this.onboardingAccessAccountButton = onboardingAccessAccountButton;
        this.onboardingDescriptionTextView = onboardingDescriptionTextView;
        this.onboardingIconImageView = onboardingIconImageView;
        this.onboardingTitleTextView = onboardingTitleTextView;
    }

    /**
     * Lookups run in a fixed order and i is overwritten before each one. So a missing description
     * view is reported as onboardingDescriptionTextView, even if the icon and title are also
     * missing.
     */
    public static OnboardingBinding bind(final View rootView) {
        int i = R.id.onboardingAccessAccountButton;
        final Button onboardingAccessAccountButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (onboardingAccessAccountButton != null) {
            i = R.id.onboardingDescriptionTextView;
            final TextView onboardingDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (onboardingDescriptionTextView != null) {
                i = R.id.onboardingIconImageView;
                final ImageView onboardingIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (onboardingIconImageView != null) {
                    i = R.id.onboardingTitleTextView;
                    final TextView onboardingTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (onboardingTitleTextView != null) {
                        // The ScrollView cast is reached only after all four children are found; a
                        // root of another type raises ClassCastException here.
                        return new OnboardingBinding(
                                (ScrollView) rootView,
                                onboardingAccessAccountButton,
                                onboardingDescriptionTextView,
                                onboardingIconImageView,
                                onboardingTitleTextView);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflation always passes false, so the parent only supplies layout parameters. Attaching is
     * then done by addView when attachToRoot is true, which needs a non-null parent or addView
     * throws NullPointerException.
     */
    public static OnboardingBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root = inflater.inflate(R.layout.view_onboarding, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
