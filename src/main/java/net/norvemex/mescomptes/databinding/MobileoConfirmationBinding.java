/*
 * Wraps the activity_mobileo_confirmation layout, whose root is a ViewFlipper, in an object
 * holding typed references to its buttons, texts, content container and Lottie animation view.
 * inflate builds the tree and passes its root to bind. bind looks up six children in order, reuses
 * the root itself for the viewFlipper field, and throws a NullPointerException naming the first id
 * not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class MobileoConfirmationBinding implements ViewBinding {

    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * A LottieAnimationView from the Lottie library, held here only as a reference; nothing in
     * this class loads or plays an animation.
     */
    @NonNull
    public final LottieAnimationView mainImage;

    @NonNull
    public final TextView titleTextView;

    /**
     * Same ViewFlipper as rootView, so switching its displayed child changes which top-level child
     * of this layout is visible.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Assigns references as given; bind is the path that checks each view exists before calling
     * this.
     */
    public MobileoConfirmationBinding(@NonNull ViewFlipper rootView, @NonNull Button cancelButton,
                                      @NonNull LinearLayout content, @NonNull Button continueButton,
                                      @NonNull TextView descriptionTextView,
                                      @NonNull LottieAnimationView mainImage, @NonNull TextView titleTextView,
                                      @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.content = content;
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
        this.mainImage = mainImage;
        this.titleTextView = titleTextView;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static MobileoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ViewFlipper itself, which bind casts;
        // attaching, when asked for, is done afterwards.
        View root = inflater.inflate(R.layout.activity_mobileo_confirmation, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobileoConfirmationBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress for the error message built after the block.
        int id;
        missingId:
        {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.mainImage;
            LottieAnimationView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup; a root that is not a ViewFlipper throws
            // ClassCastException here, after all six children were found.
            ViewFlipper viewFlipper = (ViewFlipper) rootView;

            return new MobileoConfirmationBinding((ViewFlipper) rootView, cancelButton, content,
                    continueButton, descriptionTextView, mainImage, titleTextView, viewFlipper);
        }
        // For an absent cancelButton the very first lookup fails, and the message ends with the
        // full resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
