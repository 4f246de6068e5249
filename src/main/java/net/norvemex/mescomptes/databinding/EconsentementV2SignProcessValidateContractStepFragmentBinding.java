/*
 * Binds the contract-validation step of the e-consent signing flow to its CoordinatorLayout root
 * and its children: an included bottom sheet, the plain View signProcessAlphaView, a PdfView and a
 * ViewFlipper. Both inflate overloads end in bind, which resolves those children in a fixed order
 * and throws a NullPointerException naming the first missing ID. The bottom sheet is exposed as
 * its own SignProcessBottomSheetBinding, built from the include's root as soon as that root is
 * found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.PdfView;
import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#econsentement_v2_sign_process_validate_contract_step_fragment}
 */
public final class EconsentementV2SignProcessValidateContractStepFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Wraps the included layout's root. Its children are reached through this nested binding, not
     * through fields of this class.
     */
    @NonNull
    public final SignProcessBottomSheetBinding bottomSheetInclude;

    @NonNull
    public final View signProcessAlphaView;

    @NonNull
    public final PdfView signProcessPdfView;

    @NonNull
    public final ViewFlipper signProcessValidateContractViewFlipper;

    /**
     * Public, so a binding can be assembled from views already held. bind passes the arguments in
     * the same order.
     */
    public EconsentementV2SignProcessValidateContractStepFragmentBinding(@NonNull CoordinatorLayout root,
            @NonNull SignProcessBottomSheetBinding bottomSheetInclude, @NonNull View signProcessAlphaView,
            @NonNull PdfView signProcessPdfView, @NonNull ViewFlipper signProcessValidateContractViewFlipper) {
        this.root = root;
        this.bottomSheetInclude = bottomSheetInclude;
        this.signProcessAlphaView = signProcessAlphaView;
        this.signProcessPdfView = signProcessPdfView;
        this.signProcessValidateContractViewFlipper = signProcessValidateContractViewFlipper;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static EconsentementV2SignProcessValidateContractStepFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EconsentementV2SignProcessValidateContractStepFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.econsentement_v2_sign_process_validate_contract_step_fragment,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EconsentementV2SignProcessValidateContractStepFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup and left unchanged on a break, so the shared error path
            // after the block reports the child that was absent.
            id = R.id.bottomSheetInclude;
            View bottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetInclude == null) {
                break missingId;
            }
            // The nested binding is created before the remaining three lookups, so it is built
            // even when a later child turns out to be missing.
            SignProcessBottomSheetBinding binding_bottomSheetInclude = SignProcessBottomSheetBinding.bind(bottomSheetInclude);

            id = R.id.signProcessAlphaView;
            View signProcessAlphaView = ViewBindings.findChildViewById(rootView, id);
            if (signProcessAlphaView == null) {
                break missingId;
            }

            id = R.id.signProcessPdfView;
            PdfView signProcessPdfView = ViewBindings.findChildViewById(rootView, id);
            if (signProcessPdfView == null) {
                break missingId;
            }

            id = R.id.signProcessValidateContractViewFlipper;
            ViewFlipper signProcessValidateContractViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (signProcessValidateContractViewFlipper == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The CoordinatorLayout cast throws
            // ClassCastException for any other root type.
            return new EconsentementV2SignProcessValidateContractStepFragmentBinding((CoordinatorLayout) rootView,
                    binding_bottomSheetInclude, signProcessAlphaView, signProcessPdfView,
                    signProcessValidateContractViewFlipper);
        }
        // Example: if signProcessPdfView is absent, id holds R.id.signProcessPdfView and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
