/*
 * Holds typed references to the children of a ConstraintLayout root: a Lottie animation view, a
 * close button, title and content text views and a guideline. bind looks them up one at a time,
 * stops at the first absent id and reports its resource name. Only when all five exist does it
 * cast the root and call the constructor. There is no inflate method, so the caller supplies an
 * already inflated root.
 */
package net.norvemex.mescomptes.databinding;

public final class ConfirmationBubbleBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.airbnb.lottie.LottieAnimationView bubbleLottieView;

    public final android.widget.Button closeButton;

    public final android.widget.TextView confirmationContentTextView;

    /**
     * A layout-only helper view of ConstraintLayout, yet bind treats it as required like the
     * others, so removing it from the layout makes bind throw.
     */
    public final androidx.constraintlayout.widget.Guideline guideline;

    public final android.widget.TextView titleTextView;

    public ConfirmationBubbleBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView bubbleLottieView,
            @androidx.annotation.NonNull android.widget.Button closeButton,
            @androidx.annotation.NonNull android.widget.TextView confirmationContentTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline,
            @androidx.annotation.NonNull android.widget.TextView titleTextView) {
        this.rootView = rootView;
        this.bubbleLottieView = bubbleLottieView;
        this.closeButton = closeButton;
        this.confirmationContentTextView = confirmationContentTextView;
        this.guideline = guideline;
        this.titleTextView = titleTextView;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in the order bubbleLottieView, closeButton, confirmationContentTextView,
     * guideline, titleTextView; that order decides which id is reported when several are missing.
     */
    @androidx.annotation.NonNull
    public static ConfirmationBubbleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.bubbleLottieView;
            com.airbnb.lottie.LottieAnimationView bubbleLottieView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bubbleLottieView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.closeButton;
            android.widget.Button closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.confirmationContentTextView;
            android.widget.TextView confirmationContentTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (confirmationContentTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.titleTextView;
            android.widget.TextView titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a wrong root type surfaces as
            // ClassCastException only when all children were found.
            return new ConfirmationBubbleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    bubbleLottieView, closeButton, confirmationContentTextView, guideline, titleTextView);
        }
        // With guideline and titleTextView both absent, the search stops at guideline, so only its
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
