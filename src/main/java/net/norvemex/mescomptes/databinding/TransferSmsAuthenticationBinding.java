/*
 * Ties the activity_transfer_sms_authentication layout to three typed references under its
 * ConstraintLayout root: a Material text input, a toolbar include wrapped in a ToolbarBinding, and
 * a LoadingButton. inflate creates the tree and forwards the root to bind. bind resolves the three
 * ids in order and throws a NullPointerException with the name of the first one that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class TransferSmsAuthenticationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A TextInputEditText from the Material components library; this class only holds it and reads
     * no text from it.
     */
    @NonNull
    public final TextInputEditText transferSmsAuthenticationCodeEditText;

    @NonNull
    public final ToolbarBinding transferSmsAuthenticationToolbar;

    @NonNull
    public final LoadingButton transferSmsAuthenticationValidateButton;

    /**
     * No checks happen here, so a direct caller can pass any views; bind is the route that first
     * verifies each one exists.
     */
    public TransferSmsAuthenticationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextInputEditText transferSmsAuthenticationCodeEditText,
                                             @NonNull ToolbarBinding transferSmsAuthenticationToolbar,
                                             @NonNull LoadingButton transferSmsAuthenticationValidateButton) {
        this.rootView = rootView;
        this.transferSmsAuthenticationCodeEditText = transferSmsAuthenticationCodeEditText;
        this.transferSmsAuthenticationToolbar = transferSmsAuthenticationToolbar;
        this.transferSmsAuthenticationValidateButton = transferSmsAuthenticationValidateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root, which bind needs as its
        // argument.
        View root = inflater.inflate(R.layout.activity_transfer_sms_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferSmsAuthenticationBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup into the error path after the labelled block.
        int id;
        missingId:
        {
            id = R.id.transferSmsAuthenticationCodeEditText;
            TextInputEditText transferSmsAuthenticationCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (transferSmsAuthenticationCodeEditText == null) {
                break missingId;
            }

            id = R.id.transferSmsAuthenticationToolbar;
            View transferSmsAuthenticationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (transferSmsAuthenticationToolbar == null) {
                break missingId;
            }
            // Wrapped right after the include is found, so ToolbarBinding.bind never receives a
            // null view.
            ToolbarBinding binding_transferSmsAuthenticationToolbar = ToolbarBinding.bind(transferSmsAuthenticationToolbar);

            id = R.id.transferSmsAuthenticationValidateButton;
            LoadingButton transferSmsAuthenticationValidateButton = ViewBindings.findChildViewById(rootView, id);
            if (transferSmsAuthenticationValidateButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new TransferSmsAuthenticationBinding((ConstraintLayout) rootView,
                    transferSmsAuthenticationCodeEditText, binding_transferSmsAuthenticationToolbar,
                    transferSmsAuthenticationValidateButton);
        }
        // If only the validate button is absent, the first two lookups succeed and the message
        // names transferSmsAuthenticationValidateButton through its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
