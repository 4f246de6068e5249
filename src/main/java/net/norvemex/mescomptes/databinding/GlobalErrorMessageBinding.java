/*
 * Binds an error message block: a ConstraintLayout root holding an image, a text and a button.
 * bind resolves them in button, image, text order and throws a NullPointerException naming the
 * first missing id. Otherwise it wraps them in a holder whose getRoot returns the root layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GlobalErrorMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The fields use generic names while the layout ids carry the globalErrorMessage prefix; for
     * example, button comes from R.id.globalErrorMessageButton.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public GlobalErrorMessageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalErrorMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.globalErrorMessageButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.globalErrorMessageImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.globalErrorMessageTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only once all three lookups returned views; a root of any type other than
            // ConstraintLayout fails here with ClassCastException.
            return new GlobalErrorMessageBinding((ConstraintLayout) rootView, button, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
