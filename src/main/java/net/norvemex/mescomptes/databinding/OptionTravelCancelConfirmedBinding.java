/*
 * Binds five views of a layout rooted at a ConstraintLayout: an animation view, a clickable text
 * view, title and description text views and a terminate button. bind looks up each one by an id
 * prefixed optionTravelCancelConfirmed and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it passes all five to the constructor, which only stores them for getRoot
 * and direct field access.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class OptionTravelCancelConfirmedBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView bubbleLottieView;

    /**
     * Typed as ClickableTextView from a shared library, not as a Button, so the view under its id
     * must be that class.
     */
    @NonNull
    public final ClickableTextView contractsButton;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final Button terminateButton;

    @NonNull
    public final TextView titleTextView;

    public OptionTravelCancelConfirmedBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView bubbleLottieView,
            @NonNull ClickableTextView contractsButton,
            @NonNull TextView descriptionTextView,
            @NonNull Button terminateButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bubbleLottieView = bubbleLottieView;
        this.contractsButton = contractsButton;
        this.descriptionTextView = descriptionTextView;
        this.terminateButton = terminateButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionTravelCancelConfirmedBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            // The ids carry the optionTravelCancelConfirmed prefix while the fields drop it, so
            // bubbleLottieView comes from optionTravelCancelConfirmedBubbleLottieView. A missing
            // view is reported by its prefixed resource name.
            id = R.id.optionTravelCancelConfirmedBubbleLottieView;
            LottieAnimationView bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLottieView == null) {
                break missingId;
            }

            id = R.id.optionTravelCancelConfirmedContractsButton;
            ClickableTextView contractsButton = ViewBindings.findChildViewById(rootView, id);
            if (contractsButton == null) {
                break missingId;
            }

            id = R.id.optionTravelCancelConfirmedDescriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.optionTravelCancelConfirmedTerminateButton;
            Button terminateButton = ViewBindings.findChildViewById(rootView, id);
            if (terminateButton == null) {
                break missingId;
            }

            id = R.id.optionTravelCancelConfirmedTitleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five lookups succeed, so a root
            // of the wrong type gives ClassCastException here.
            return new OptionTravelCancelConfirmedBinding((ConstraintLayout) rootView, bubbleLottieView,
                    contractsButton, descriptionTextView, terminateButton, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
