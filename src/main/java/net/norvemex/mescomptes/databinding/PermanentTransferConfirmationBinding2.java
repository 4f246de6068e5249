/*
 * Builds the binding for the permanent_transfer_activity_confirmation layout, which is rooted at a
 * LinearLayout and holds one warning text view, one LoadingButton and three nested bindings for
 * included sections. inflate creates the hierarchy and hands it to bind, which looks up each id in
 * order. For the toolbar, account and detail sections, bind immediately calls that section's own
 * bind on the found view. A missing top-level id raises a NullPointerException naming it, and any
 * exception from a section's bind propagates unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PermanentTransferConfirmationBinding2 implements ViewBinding {

    public final LinearLayout rootView;

    @NonNull
    public final TextView ibanWarning;

    /**
     * Holds a nested binding rather than a View: bind wraps the toolbar's found view with
     * ToolbarBinding.bind before storing it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Typed as PermanentTransferConfirmationBinding, the class without the 2 suffix, and bound
     * from the view under permanentTransferActivityConfirmationAccount.
     */
    @NonNull
    public final PermanentTransferConfirmationBinding accountInfo;

    @NonNull
    public final PermanentTransferDetailBinding transferInformation;

    @NonNull
    public final LoadingButton confirmationLoadingButton;

    public PermanentTransferConfirmationBinding2(@NonNull LinearLayout rootView,
            @NonNull TextView ibanWarning,
            @NonNull ToolbarBinding toolbar,
            @NonNull PermanentTransferConfirmationBinding accountInfo,
            @NonNull PermanentTransferDetailBinding transferInformation,
            @NonNull LoadingButton confirmationLoadingButton) {
        this.rootView = rootView;
        this.ibanWarning = ibanWarning;
        this.toolbar = toolbar;
        this.accountInfo = accountInfo;
        this.transferInformation = transferInformation;
        this.confirmationLoadingButton = confirmationLoadingButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermanentTransferConfirmationBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so nothing is attached and the root gets no LayoutParams
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermanentTransferConfirmationBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards, while still passing
        // parent so its LayoutParams apply. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.permanent_transfer_activity_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so if a view is missing the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static PermanentTransferConfirmationBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.ibanWarning;
            TextView ibanWarning = ViewBindings.findChildViewById(rootView, id);
            if (ibanWarning == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar section is bound before the later lookups run; if ToolbarBinding.bind
            // throws, the remaining ids are never searched.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.permanentTransferActivityConfirmationAccount;
            View accountInfo = ViewBindings.findChildViewById(rootView, id);
            if (accountInfo == null) {
                break missingId;
            }
            PermanentTransferConfirmationBinding binding_accountInfo = PermanentTransferConfirmationBinding.bind(accountInfo);

            id = R.id.permanentTransferActivityConfirmationInformation;
            View transferInformation = ViewBindings.findChildViewById(rootView, id);
            if (transferInformation == null) {
                break missingId;
            }
            PermanentTransferDetailBinding binding_transferInformation = PermanentTransferDetailBinding.bind(transferInformation);

            id = R.id.permanentTransferConfirmationLoadingButton;
            LoadingButton confirmationLoadingButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmationLoadingButton == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only once every top-level lookup and nested bind
            // has succeeded.
            return new PermanentTransferConfirmationBinding2((LinearLayout) rootView, ibanWarning,
                    binding_toolbar, binding_accountInfo, binding_transferInformation,
                    confirmationLoadingButton);
        }
        // Turns the last id tried into its full resource name so the message identifies which
        // top-level view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
