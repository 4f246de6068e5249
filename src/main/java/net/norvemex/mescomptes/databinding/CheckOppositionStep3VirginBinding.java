/*
 * Binds the views of the fragment_check_opposition_step3_virgin layout, whose root is a
 * ViewFlipper, to typed fields. inflate creates that layout and hands the result to bind. bind
 * finds twenty-one children by id in a fixed order, wraps the included error layout in its own
 * ErrorViewBinding and reuses the root itself as flipperView. It builds the binding only when
 * nothing is missing, and otherwise reports the first absent id by resource name in a
 * NullPointerException. Because root and flipperView are the same object, calls on either act on
 * one ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

public final class CheckOppositionStep3VirginBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Le ErrorViewBinding inclus.
     */
    public final net.norvemex.mescomptes.databinding.ErrorViewBinding errorView;

    /**
     * The same ViewFlipper instance as flipperView: bind passes the cast rootView into both
     * constructor slots.
     */
    public final android.widget.ViewFlipper root;

    public final androidx.constraintlayout.widget.ConstraintLayout accountLayout;

    public final android.widget.TextView accountNameTextView;

    public final android.widget.TextView anonymousIbanTextView;

    public final android.widget.Button cancelButton;

    public final android.widget.TextView checkFirstNumberDescTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout checkFirstNumberLayout;

    public final android.widget.TextView checkFirstNumberTextView;

    public final android.widget.TextView checkLastNumberDescTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout checkLastNumberLayout;

    public final android.widget.TextView checkLastNumberTextView;

    /**
     * Not found by id: bind casts the root view itself into this field, since findChildViewById
     * never matches the root.
     */
    public final android.widget.ViewFlipper flipperView;

    public final android.widget.TextView lostDateDescTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout lostDateLayout;

    public final android.widget.TextView lostDateTextView;

    public final android.widget.TextView pvDescTextView;

    public final android.widget.LinearLayout pvLayout;

    public final android.widget.TextView pvTextView;

    public final android.widget.TextView reasonDescTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout reasonLayout;

    public final android.widget.TextView reasonTextView;

    public final net.norvemex.mescomptes.ui.view.LoadingButton validateButton;

    /**
     * The first parameter becomes root, and errorView sits between checkLastNumberTextView and
     * flipperView, so callers building this directly must keep that order, as bind does.
     */
    public CheckOppositionStep3VirginBinding(@androidx.annotation.NonNull android.widget.ViewFlipper rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout accountLayout,
            @androidx.annotation.NonNull android.widget.TextView accountNameTextView,
            @androidx.annotation.NonNull android.widget.TextView anonymousIbanTextView,
            @androidx.annotation.NonNull android.widget.Button cancelButton,
            @androidx.annotation.NonNull android.widget.TextView checkFirstNumberDescTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout checkFirstNumberLayout,
            @androidx.annotation.NonNull android.widget.TextView checkFirstNumberTextView,
            @androidx.annotation.NonNull android.widget.TextView checkLastNumberDescTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout checkLastNumberLayout,
            @androidx.annotation.NonNull android.widget.TextView checkLastNumberTextView,
            @androidx.annotation.NonNull net.norvemex.mescomptes.databinding.ErrorViewBinding errorView,
            @androidx.annotation.NonNull android.widget.ViewFlipper flipperView,
            @androidx.annotation.NonNull android.widget.TextView lostDateDescTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout lostDateLayout,
            @androidx.annotation.NonNull android.widget.TextView lostDateTextView,
            @androidx.annotation.NonNull android.widget.TextView pvDescTextView,
            @androidx.annotation.NonNull android.widget.LinearLayout pvLayout,
            @androidx.annotation.NonNull android.widget.TextView pvTextView,
            @androidx.annotation.NonNull android.widget.TextView reasonDescTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout reasonLayout,
            @androidx.annotation.NonNull android.widget.TextView reasonTextView,
            @androidx.annotation.NonNull net.norvemex.mescomptes.ui.view.LoadingButton validateButton) {
        // The rootView parameter is stored under the name root, which getRoot returns.
        this.root = rootView;
        this.accountLayout = accountLayout;
        this.accountNameTextView = accountNameTextView;
        this.anonymousIbanTextView = anonymousIbanTextView;
        this.cancelButton = cancelButton;
        this.checkFirstNumberDescTextView = checkFirstNumberDescTextView;
        this.checkFirstNumberLayout = checkFirstNumberLayout;
        this.checkFirstNumberTextView = checkFirstNumberTextView;
        this.checkLastNumberDescTextView = checkLastNumberDescTextView;
        this.checkLastNumberLayout = checkLastNumberLayout;
        this.checkLastNumberTextView = checkLastNumberTextView;
        this.errorView = errorView;
        this.flipperView = flipperView;
        this.lostDateDescTextView = lostDateDescTextView;
        this.lostDateLayout = lostDateLayout;
        this.lostDateTextView = lostDateTextView;
        this.pvDescTextView = pvDescTextView;
        this.pvLayout = pvLayout;
        this.pvTextView = pvTextView;
        this.reasonDescTextView = reasonDescTextView;
        this.reasonLayout = reasonLayout;
        this.reasonTextView = reasonTextView;
        this.validateButton = validateButton;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.widget.ViewFlipper getRoot() {
        return root;
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView.
     */
    @androidx.annotation.NonNull
    public static CheckOppositionStep3VirginBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
             @androidx.annotation.Nullable android.view.ViewGroup parent,
             boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the new root, while leaving the attach decision to the check below.
        android.view.View root = inflater.inflate(net.norvemex.mescomptes.R.layout.fragment_check_opposition_step3_virgin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the view may already
        // be in parent.
        return bind(root);
    }

    /**
     * Requires rootView to be a ViewFlipper containing every id below; otherwise it throws
     * ClassCastException at the cast or NullPointerException at the first missing id.
     */
    @androidx.annotation.NonNull
    public static CheckOppositionStep3VirginBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Updated before each lookup so the path after the block knows which id failed.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; the return
        // inside it is the only successful exit.
        missingId: {
            id = net.norvemex.mescomptes.R.id.accountLayout;
            androidx.constraintlayout.widget.ConstraintLayout accountLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.accountNameTextView;
            android.widget.TextView accountNameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (accountNameTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.anonymousIbanTextView;
            android.widget.TextView anonymousIbanTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (anonymousIbanTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.cancelButton;
            android.widget.Button cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkFirstNumberDescTextView;
            android.widget.TextView checkFirstNumberDescTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkFirstNumberDescTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkFirstNumberLayout;
            androidx.constraintlayout.widget.ConstraintLayout checkFirstNumberLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkFirstNumberLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkFirstNumberTextView;
            android.widget.TextView checkFirstNumberTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkFirstNumberTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkLastNumberDescTextView;
            android.widget.TextView checkLastNumberDescTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkLastNumberDescTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkLastNumberLayout;
            androidx.constraintlayout.widget.ConstraintLayout checkLastNumberLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkLastNumberLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.checkLastNumberTextView;
            android.widget.TextView checkLastNumberTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkLastNumberTextView == null) {
                break missingId;
            }

            // The included error layout is found by its include id, not by an id inside
            // ErrorViewBinding, so a missing include is reported as includeErrorView.
            id = net.norvemex.mescomptes.R.id.includeErrorView;
            View includeErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includeErrorView == null) {
                break missingId;
            }
            // Any exception from ErrorViewBinding.bind propagates from here, since nothing in this
            // method catches it.
            net.norvemex.mescomptes.databinding.ErrorViewBinding errorView = net.norvemex.mescomptes.databinding.ErrorViewBinding.bind(includeErrorView);

            // No lookup is needed because the root is the flipper. A root of another type fails
            // here with ClassCastException, after the eleven lookups above have succeeded.
            android.widget.ViewFlipper flipperView = (android.widget.ViewFlipper) rootView;

            id = net.norvemex.mescomptes.R.id.lostDateDescTextView;
            android.widget.TextView lostDateDescTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lostDateDescTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.lostDateLayout;
            androidx.constraintlayout.widget.ConstraintLayout lostDateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lostDateLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.lostDateTextView;
            android.widget.TextView lostDateTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lostDateTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.pvDescTextView;
            android.widget.TextView pvDescTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pvDescTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.pvLayout;
            android.widget.LinearLayout pvLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pvLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.pvTextView;
            android.widget.TextView pvTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pvTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.reasonDescTextView;
            android.widget.TextView reasonDescTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reasonDescTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.reasonLayout;
            androidx.constraintlayout.widget.ConstraintLayout reasonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.reasonTextView;
            android.widget.TextView reasonTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reasonTextView == null) {
                break missingId;
            }

            // Last lookup; once it passes, all twenty-one ids have been found.
            id = net.norvemex.mescomptes.R.id.validateButton;
            net.norvemex.mescomptes.ui.view.LoadingButton validateButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // The root is cast again for the root field, giving the same object as flipperView.
            return new CheckOppositionStep3VirginBinding((android.widget.ViewFlipper) rootView, accountLayout,
                    accountNameTextView, anonymousIbanTextView, cancelButton, checkFirstNumberDescTextView,
                    checkFirstNumberLayout, checkFirstNumberTextView, checkLastNumberDescTextView,
                    checkLastNumberLayout, checkLastNumberTextView, errorView, flipperView, lostDateDescTextView,
                    lostDateLayout, lostDateTextView, pvDescTextView, pvLayout, pvTextView, reasonDescTextView,
                    reasonLayout, reasonTextView, validateButton);
        }
        // For example, if pvLayout is absent, the search stops there with id equal to
        // R.id.pvLayout. reasonDescTextView and the later ids are never checked, and the message
        // ends with a name of the form package:id/pvLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
