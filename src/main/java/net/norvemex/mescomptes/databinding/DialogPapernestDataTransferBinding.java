/*
 * Binds a dialog laid out in a ConstraintLayout with a title, a message and two text views that
 * act as cancel and consent controls. There are two inflate overloads: the single-argument one
 * forwards with no parent and no attach, and both end in bind. bind looks up cancel, consent,
 * message and title in that order. It throws a NullPointerException naming the first missing id,
 * and otherwise returns the holder.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DialogPapernestDataTransferBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a TextView, not a Button. Both dialog controls are bound by snake-case ids,
     * cancel_data_transfer_button and consent_data_transfer_button.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView consentButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    public DialogPapernestDataTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton, @NonNull TextView consentButton,
            @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.consentButton = consentButton;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPapernestDataTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout width and height attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPapernestDataTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because attaching is the explicit
        // addView that follows.
        View root = inflater.inflate(R.layout.dialog_papernest_data_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPapernestDataTransferBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_data_transfer_button);
            if (cancelButton == null) {
                id = R.id.cancel_data_transfer_button;
                break missingId;
            }
            TextView consentButton = ViewBindings.findChildViewById(rootView, R.id.consent_data_transfer_button);
            if (consentButton == null) {
                id = R.id.consent_data_transfer_button;
                break missingId;
            }
            // The message and title use the ids custom_dialog_message and custom_dialog_title,
            // which differ from the field names.
            TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.custom_dialog_message);
            if (messageTextView == null) {
                id = R.id.custom_dialog_message;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.custom_dialog_title);
            if (titleTextView == null) {
                id = R.id.custom_dialog_title;
                break missingId;
            }

            return new DialogPapernestDataTransferBinding((ConstraintLayout) rootView, cancelButton,
                    consentButton, messageTextView, titleTextView);
        }
        // A missing title, for example, produces a message ending in :id/custom_dialog_title,
        // after cancel, consent and message were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
