/*
 * Binds a confirmation screen with a title, a description, a finish button and an animation view,
 * held in a ConstraintLayout root. inflate builds the view tree from the layout resource and
 * passes its root to bind, which finds the four children by id and constructs the binding. The
 * one-argument inflate is the form to use when there is no parent. If any child is missing, bind
 * throws, naming the first id that returned null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class PapernestActivationConfirmationBinding implements ViewBinding {
    public final TextView papernestActivationDescription;
    /**
     * A Button found by the FinishButton id; bind attaches no click handler to it.
     */
    public final Button papernestActivationFinishButton;
    /**
     * Typed as the Lottie view, so callers can drive the animation without a cast.
     */
    public final LottieAnimationView papernestActivationLottieAnimation;
    public final TextView papernestActivationTitle;

    public PapernestActivationConfirmationBinding(ConstraintLayout rootView,
                                                   TextView papernestActivationDescription,
                                                   Button papernestActivationFinishButton,
                                                   LottieAnimationView papernestActivationLottieAnimation,
                                                   TextView papernestActivationTitle) {
        this.root = rootView;
        this.papernestActivationDescription = papernestActivationDescription;
        this.papernestActivationFinishButton = papernestActivationFinishButton;
        this.papernestActivationLottieAnimation = papernestActivationLottieAnimation;
        this.papernestActivationTitle = papernestActivationTitle;
    }

    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PapernestActivationConfirmationBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the view gets no layout parameters from a parent and
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    public static PapernestActivationConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so the call returns the new root and not the parent. When
        // attaching is requested, addView below does it.
        View root = inflater.inflate(R.layout.papernest_activation_confirmation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PapernestActivationConfirmationBinding bind(View rootView) {
        int id;
        // Lookup order is description, finish button, animation, then title. With both the button
        // and the title missing, the message names papernestActivationConfirmationFinishButton.
        missingId: {
            id = R.id.papernestActivationConfirmationDescriptionTextView;
            TextView papernestActivationDescription = ViewBindings.findChildViewById(rootView, id);
            if (papernestActivationDescription != null) {
                id = R.id.papernestActivationConfirmationFinishButton;
                Button papernestActivationFinishButton = ViewBindings.findChildViewById(rootView, id);
                if (papernestActivationFinishButton != null) {
                    id = R.id.papernestActivationConfirmationLottieAnimationView;
                    LottieAnimationView papernestActivationLottieAnimation = ViewBindings.findChildViewById(rootView, id);
                    if (papernestActivationLottieAnimation != null) {
                        id = R.id.papernestActivationConfirmationTitleTextView;
                        TextView papernestActivationTitle = ViewBindings.findChildViewById(rootView, id);
                        if (papernestActivationTitle != null) {
                            // The root is cast only after all four children have been found.
                            return new PapernestActivationConfirmationBinding((ConstraintLayout) rootView,
                                    papernestActivationDescription,
                                    papernestActivationFinishButton,
                                    papernestActivationLottieAnimation,
                                    papernestActivationTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
