/*
 * Keeps the error message text and the retry button of a LinearLayout-rooted error view. bind is
 * the only entry point, so the caller supplies a view that already exists. bind checks the message
 * first and the button second; it stops at the first absent one and throws a NullPointerException
 * naming its resource, and otherwise returns the holder.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackErrorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView errorMessageTextView;

    @NonNull
    public final Button retryButton;

    public CashbackErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorMessageTextView, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorMessageTextView = errorMessageTextView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackErrorBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView errorMessageTextView = ViewBindings.findChildViewById(rootView,
                    R.id.cashbackErrorMessageTextView);
            if (errorMessageTextView == null) {
                id = R.id.cashbackErrorMessageTextView;
                break missingId;
            }
            // This is reached only when the message was found, so if both views are absent only
            // the message id appears in the exception.
            Button retryButton = ViewBindings.findChildViewById(rootView, R.id.cashbackErrorRetryButton);
            if (retryButton == null) {
                id = R.id.cashbackErrorRetryButton;
                break missingId;
            }

            // getRoot later returns this same root, cast here to LinearLayout; a root of another
            // type throws ClassCastException.
            return new CashbackErrorBinding((LinearLayout) rootView, errorMessageTextView, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
