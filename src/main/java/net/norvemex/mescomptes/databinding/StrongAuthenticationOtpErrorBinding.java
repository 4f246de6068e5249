/*
 * Wraps the strong-authentication OTP error screen rooted at a ConstraintLayout. It holds a
 * contact-us text, an error image, an error message text, a ViewFlipper, an error title,
 * too-many-tries message and title texts, and an included toolbar. bind looks these up in that
 * order and throws naming the first absent id. The toolbar include is wrapped in ToolbarBinding
 * only in the final constructor call, after every other lookup has passed. inflate builds the
 * layout, optionally attaches it and calls bind, and getRoot returns the root.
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

public final class StrongAuthenticationOtpErrorBinding implements ViewBinding {
    public final TextView errorContactUsText;
    public final ImageView errorImage;
    public final TextView errorMessageText;
    /**
     * This binding never changes which child the flipper shows; that is left to callers.
     */
    public final ViewFlipper errorMessageViewFlipper;
    public final TextView errorTitleText;
    public final TextView errorTooManyTriesMessageText;
    public final TextView errorTooManyTriesTitleText;
    /**
     * Held as a ToolbarBinding, so the toolbar's children are reached through it.
     */
    public final ToolbarBinding includeToolbar;
    public final ConstraintLayout root;

    /**
     * Performs no checks; only bind guarantees that the arguments are non-null.
     */
    public StrongAuthenticationOtpErrorBinding(ConstraintLayout root, TextView errorContactUsText, ImageView errorImage, TextView errorMessageText, ViewFlipper errorMessageViewFlipper, TextView errorTitleText, TextView errorTooManyTriesMessageText, TextView errorTooManyTriesTitleText, ToolbarBinding includeToolbar) {
        this.root = root;
        this.errorContactUsText = errorContactUsText;
        this.errorImage = errorImage;
        this.errorMessageText = errorMessageText;
        this.errorMessageViewFlipper = errorMessageViewFlipper;
        this.errorTitleText = errorTitleText;
        this.errorTooManyTriesMessageText = errorTooManyTriesMessageText;
        this.errorTooManyTriesTitleText = errorTooManyTriesTitleText;
        this.includeToolbar = includeToolbar;
    }

    /**
     * For example, if the first six views exist but R.id.errorTooManyTriesTitleTextView is
     * missing, id holds that value at the throw and the message names it.
     */
    public static StrongAuthenticationOtpErrorBinding bind(View view) {
        int id = R.id.errorContactUsTextView;
        TextView errorContactUsText = (TextView) ViewBindings.findChildViewById(view, R.id.errorContactUsTextView);
        if (errorContactUsText != null) {
            id = R.id.errorImageView;
            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(view, R.id.errorImageView);
            if (errorImage != null) {
                id = R.id.errorMessageTextView;
                TextView errorMessageText = (TextView) ViewBindings.findChildViewById(view, R.id.errorMessageTextView);
                if (errorMessageText != null) {
                    id = R.id.errorMessageViewFlipper;
                    ViewFlipper errorMessageViewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.errorMessageViewFlipper);
                    if (errorMessageViewFlipper != null) {
                        id = R.id.errorTitleTextView;
                        TextView errorTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.errorTitleTextView);
                        if (errorTitleText != null) {
                            id = R.id.errorTooManyTriesMessageTextView;
                            TextView errorTooManyTriesMessageText = (TextView) ViewBindings.findChildViewById(view, R.id.errorTooManyTriesMessageTextView);
                            if (errorTooManyTriesMessageText != null) {
                                id = R.id.errorTooManyTriesTitleTextView;
                                TextView errorTooManyTriesTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.errorTooManyTriesTitleTextView);
                                if (errorTooManyTriesTitleText != null) {
                                    // This id uses an underscore form, unlike R.id.includeToolbar
                                    // used by another screen in this package.
                                    id = R.id.include_toolbar;
                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.include_toolbar);
                                    if (toolbarView != null) {
                                        // ToolbarBinding.bind runs inside the argument list, so it
                                        // is evaluated before the constructor; if it throws, no
                                        // instance is made.
                                        return new StrongAuthenticationOtpErrorBinding((ConstraintLayout) view, errorContactUsText, errorImage, errorMessageText, errorMessageViewFlipper, errorTitleText, errorTooManyTriesMessageText, errorTooManyTriesTitleText, ToolbarBinding.bind(toolbarView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static StrongAuthenticationOtpErrorBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static StrongAuthenticationOtpErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater returning the layout root, which bind and getRoot rely on;
        // addView needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_strong_authentication_otp_error, viewGroup, false);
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
