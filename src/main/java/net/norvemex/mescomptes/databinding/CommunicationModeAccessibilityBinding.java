/*
 * Wraps an already inflated communication-mode view in typed references to the first choice's
 * title and description text views and to a navigation text view. No inflate method is offered, so
 * callers must inflate the layout themselves. They then pass its root, which must be a
 * ConstraintLayout, to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Communication choice view
 */
public final class CommunicationModeAccessibilityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Description for first choice
     */
    @NonNull
    public final TextView firstCommunicationModeDescriptionAccessibilitySpaceTextView;

    /**
     * Title of the first choice
     */
    @NonNull
    public final TextView firstCommunicationModeTitleAccessibilitySpaceTextView;

    /**
     * Text view for navigation, resolved last in bind. If it is absent, the error names it even
     * though the two choice views were already found.
     */
    @NonNull
    public final TextView navigationAccessibilitySpaceTextView;

    public CommunicationModeAccessibilityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView firstCommunicationModeDescriptionAccessibilitySpaceTextView,
            @NonNull TextView firstCommunicationModeTitleAccessibilitySpaceTextView,
            @NonNull TextView navigationAccessibilitySpaceTextView) {
        this.rootView = rootView;
        this.firstCommunicationModeDescriptionAccessibilitySpaceTextView = firstCommunicationModeDescriptionAccessibilitySpaceTextView;
        this.firstCommunicationModeTitleAccessibilitySpaceTextView = firstCommunicationModeTitleAccessibilitySpaceTextView;
        this.navigationAccessibilitySpaceTextView = navigationAccessibilitySpaceTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunicationModeAccessibilityBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the value left after a break is exactly the id that
        // failed.
        int id;
        missingId:
        {
            id = R.id.firstCommunicationModeDescriptionAccessibilitySpaceTextView;
            TextView firstCommunicationModeDescriptionAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstCommunicationModeDescriptionAccessibilitySpaceTextView == null) {
                break missingId;
            }

            id = R.id.firstCommunicationModeTitleAccessibilitySpaceTextView;
            TextView firstCommunicationModeTitleAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstCommunicationModeTitleAccessibilitySpaceTextView == null) {
                break missingId;
            }

            id = R.id.navigationAccessibilitySpaceTextView;
            TextView navigationAccessibilitySpaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (navigationAccessibilitySpaceTextView == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view exception.
            return new CommunicationModeAccessibilityBinding((ConstraintLayout) rootView,
                    firstCommunicationModeDescriptionAccessibilitySpaceTextView,
                    firstCommunicationModeTitleAccessibilitySpaceTextView,
                    navigationAccessibilitySpaceTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
