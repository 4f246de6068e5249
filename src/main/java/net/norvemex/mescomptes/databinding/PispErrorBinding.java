/*
 * Binds the pisp_error_activity layout: a ConstraintLayout containing a close icon, an error icon,
 * three text views and a nested ViewFlipper. bind searches for six required children in a fixed
 * order and throws on the first absent one; otherwise the constructor stores them with the root.
 * The one-argument inflate passes a null parent and false. The three-argument inflate inflates the
 * layout detached, optionally adds it to the parent, then calls bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PispErrorBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView pispCloseImageView;
    public final ImageView pispErrorImageView;
    /**
     * The id and the field share the spelling pispErrorManuelRedirectionTextView. A rename must
     * change both, since bind looks the view up by that resource.
     */
    public final TextView pispErrorManuelRedirectionTextView;
    public final TextView pispErrorMessageTextView;
    public final TextView pispErrorTitleTextView;
    /**
     * This ViewFlipper is a child found by id, not the root. Its absence therefore triggers the
     * missing-view exception rather than a cast failure.
     */
    public final ViewFlipper pispErrorViewFlipper;

    public PispErrorBinding(
            final ConstraintLayout root,
            final ImageView pispCloseImageView,
            final ImageView pispErrorImageView,
            final TextView pispErrorManuelRedirectionTextView,
            final TextView pispErrorMessageTextView,
            final TextView pispErrorTitleTextView,
            final ViewFlipper pispErrorViewFlipper) {
        this.root = root;
        this.pispCloseImageView = pispCloseImageView;
        this.pispErrorImageView = pispErrorImageView;
        this.pispErrorManuelRedirectionTextView = pispErrorManuelRedirectionTextView;
        this.pispErrorMessageTextView = pispErrorMessageTextView;
        this.pispErrorTitleTextView = pispErrorTitleTextView;
        this.pispErrorViewFlipper = pispErrorViewFlipper;
    }

    /**
     * i tracks the id being searched. For instance, if both pispErrorMessageTextView and
     * pispErrorTitleTextView are missing, the chain leaves after the message lookup and only
     * pispErrorMessageTextView is named.
     */
    public static PispErrorBinding bind(final View rootView) {
        int i = R.id.pispCloseImageView;
        final ImageView pispCloseImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (pispCloseImageView != null) {
            i = R.id.pispErrorImageView;
            final ImageView pispErrorImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (pispErrorImageView != null) {
                i = R.id.pispErrorManuelRedirectionTextView;
                final TextView pispErrorManuelRedirectionTextView =
                        (TextView) ViewBindings.findChildViewById(rootView, i);
                if (pispErrorManuelRedirectionTextView != null) {
                    i = R.id.pispErrorMessageTextView;
                    final TextView pispErrorMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (pispErrorMessageTextView != null) {
                        i = R.id.pispErrorTitleTextView;
                        final TextView pispErrorTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (pispErrorTitleTextView != null) {
                            i = R.id.pispErrorViewFlipper;
                            final ViewFlipper pispErrorViewFlipper =
                                    (ViewFlipper) ViewBindings.findChildViewById(rootView, i);
                            if (pispErrorViewFlipper != null) {
                                // The root cast comes last, so a root that is not a
                                // ConstraintLayout, with all children present, fails here with
                                // ClassCastException.
                                return new PispErrorBinding(
                                        (ConstraintLayout) rootView,
                                        pispCloseImageView,
                                        pispErrorImageView,
                                        pispErrorManuelRedirectionTextView,
                                        pispErrorMessageTextView,
                                        pispErrorTitleTextView,
                                        pispErrorViewFlipper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout parameters.
     */
    public static PispErrorBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static PispErrorBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root = inflater.inflate(R.layout.pisp_error_activity, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
