/*
 * Wraps an e-document confirmation screen rooted at a ConstraintLayout, holding a confirmation
 * image, a loading text, a step-four text, a confirmation text and a terminate button. bind looks
 * these up by id in that order and throws a NullPointerException naming the first absent id, so a
 * returned instance has no null field. inflate inflates the layout, attaches it to the parent only
 * on request, and returns the result of bind. getRoot hands back the root that bind was given.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EdocumentConfirmationBinding implements ViewBinding {
    public final ImageView edocConfirmationImage;
    public final TextView loadingText;
    public final TextView confirmationText;
    public final Button terminateButton;
    public final ConstraintLayout root;
    public final TextView stepFourText;

    /**
     * Parameter order differs from field declaration order: stepFourText comes third here,
     * matching the lookup order in bind.
     */
    public EdocumentConfirmationBinding(ConstraintLayout root, ImageView edocConfirmationImage, TextView loadingText, TextView stepFourText, TextView confirmationText, Button terminateButton) {
        this.root = root;
        this.edocConfirmationImage = edocConfirmationImage;
        this.loadingText = loadingText;
        this.stepFourText = stepFourText;
        this.confirmationText = confirmationText;
        this.terminateButton = terminateButton;
    }

    /**
     * id is reassigned before each lookup so the message names the view that failed. For example,
     * with the image and loading text present but no step-four text, the exception reads "Missing
     * required view with ID: " followed by the resource name of
     * R.id.edocConfirmationStepFourTextView.
     */
    public static EdocumentConfirmationBinding bind(View view) {
        int id = R.id.edocConfirmationImageView;
        ImageView edocConfirmationImage = (ImageView) ViewBindings.findChildViewById(view, R.id.edocConfirmationImageView);
        if (edocConfirmationImage != null) {
            id = R.id.edocConfirmationLoadingTextView;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(view, R.id.edocConfirmationLoadingTextView);
            if (loadingText != null) {
                id = R.id.edocConfirmationStepFourTextView;
                TextView stepFourText = (TextView) ViewBindings.findChildViewById(view, R.id.edocConfirmationStepFourTextView);
                if (stepFourText != null) {
                    id = R.id.edocConfirmationTextView;
                    TextView confirmationText = (TextView) ViewBindings.findChildViewById(view, R.id.edocConfirmationTextView);
                    if (confirmationText != null) {
                        id = R.id.terminateButton;
                        Button terminateButton = (Button) ViewBindings.findChildViewById(view, R.id.terminateButton);
                        if (terminateButton != null) {
                            // The root cast assumes the tree starts with a ConstraintLayout.
                            return new EdocumentConfirmationBinding((ConstraintLayout) view, edocConfirmationImage, loadingText, stepFourText, confirmationText, terminateButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EdocumentConfirmationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static EdocumentConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always called with false, so it returns the layout's own root rather
        // than the parent. The parent, if any, only supplies layout parameters, and addView does
        // the attaching.
        View view = layoutInflater.inflate(R.layout.activity_edocument_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
