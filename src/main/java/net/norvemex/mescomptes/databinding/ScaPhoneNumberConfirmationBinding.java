/*
 * Binds a confirmation screen with a ConstraintLayout root that holds a Lottie animation view,
 * description and title texts and a disconnect button. inflate builds
 * activity_af90_sca_required_phone_number_confirmation and passes the root to bind. bind resolves
 * the four children in order and throws a NullPointerException naming the first id not found. The
 * one-argument inflate is the no-parent, no-attach form.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class ScaPhoneNumberConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as LottieAnimationView from the Lottie library; the view with the bubbleLottieView id
     * must be that class or a subclass, or the cast in bind fails with ClassCastException.
     */
    public final LottieAnimationView bubbleAnimationView;
    public final TextView descriptionTextView;
    public final Button disconnectButton;
    public final TextView titleTextView;

    public ScaPhoneNumberConfirmationBinding(@NonNull final ConstraintLayout rootView, @NonNull final LottieAnimationView bubbleAnimationView, @NonNull final TextView descriptionTextView, @NonNull final Button disconnectButton, @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.bubbleAnimationView = bubbleAnimationView;
        this.descriptionTextView = descriptionTextView;
        this.disconnectButton = disconnectButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ScaPhoneNumberConfirmationBinding bind(@NonNull View rootView) {
        // Example of the chain: if the animation and description are found but disconnectButton is
        // missing, i ends as R.id.disconnectButton, titleTextView is never searched, and the
        // exception names disconnectButton.
        int i = R.id.bubbleLottieView;
        LottieAnimationView bubbleAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.bubbleLottieView);
        if (bubbleAnimationView != null) {
            i = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
            if (descriptionTextView != null) {
                i = R.id.disconnectButton;
                Button disconnectButton = (Button) ViewBindings.findChildViewById(rootView, R.id.disconnectButton);
                if (disconnectButton != null) {
                    i = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                    if (titleTextView != null) {
                        // The root cast to ConstraintLayout happens only here, after every child
                        // was found.
                        return new ScaPhoneNumberConfirmationBinding((ConstraintLayout) rootView, bubbleAnimationView, descriptionTextView, disconnectButton, titleTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ScaPhoneNumberConfirmationBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
        // turned into layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaPhoneNumberConfirmationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.activity_af90_sca_required_phone_number_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
