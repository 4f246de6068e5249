/*
 * Binds the layout of the validation-confirmed screen: a ConstraintLayout root holding a close
 * button, a progress bar, and title and message text views. Both inflate overloads build the tree
 * from its layout resource and pass the root to bind. bind looks up the four ids under that root
 * in order and returns a binding only if every one is found; otherwise it throws naming the first
 * missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("all")
public final class LyfPayValidateConfirmedBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * Typed as Button; if the view under lyfpayValidateConfirmedCloseButton is not a Button, bind
     * fails at the assignment with ClassCastException.
     */
    public final Button confirmCloseButton;

    public final ProgressBar progressBar;

    public final TextView messageTextView;

    public final TextView titleTextView;

    /**
     * Argument order must match the field order; messageTextView and titleTextView share a type,
     * so swapping them still compiles.
     */
    public LyfPayValidateConfirmedBinding(final ConstraintLayout root,
                                           final Button confirmCloseButton,
                                           final ProgressBar progressBar,
                                           final TextView messageTextView,
                                           final TextView titleTextView) {
        this.root = root;
        this.confirmCloseButton = confirmCloseButton;
        this.progressBar = progressBar;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument overload called with a null parent and no attaching.
     */
    public static LyfPayValidateConfirmedBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LyfPayValidateConfirmedBinding inflate(final LayoutInflater layoutInflater,
                                                         final ViewGroup parent,
                                                         final boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root itself and not
        // parent, which is what bind expects to cast.
        final View root = layoutInflater.inflate(R.layout.activity_lyf_pay_validation_confirmed, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Worked case: if the close button and the progress bar are found but the message text view is
     * absent, the title check never runs and the exception names the message text view's id.
     */
    public static LyfPayValidateConfirmedBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.lyfpayValidateConfirmedCloseButton;
            final Button confirmCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmCloseButton != null) {
                id = R.id.lyfpayValidateConfirmedProgressBar;
                final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.lyfpayValidationConfirmedMessageTextView;
                    final TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
                    if (messageTextView != null) {
                        id = R.id.lyfpayValidationConfirmedTitleTextView;
                        final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {

                            return new LyfPayValidateConfirmedBinding((ConstraintLayout) rootView, confirmCloseButton, progressBar,
                                    messageTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // The id left from the last lookup attempt is turned into its package:type/entry name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
