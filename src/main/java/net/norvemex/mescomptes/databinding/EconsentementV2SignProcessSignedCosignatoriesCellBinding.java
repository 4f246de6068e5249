/*
 * Binds a row that shows one cosignatory who has signed, made of a ConstraintLayout root with a
 * full-name TextView and a signature-date TextView. inflate builds
 * R.layout.econsentement_v2_sign_process_signed_cosignatories_cell and calls bind. bind looks up
 * the two children by id and throws if either is missing. Callers fill the two texts for each row.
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

public final class EconsentementV2SignProcessSignedCosignatoriesCellBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView fullNameTextView;

    public final TextView signatureDateTextView;

    /**
     * Both text arguments are TextViews, so passing them in the wrong order compiles but puts each
     * value in the other view.
     */
    public EconsentementV2SignProcessSignedCosignatoriesCellBinding(
            final ConstraintLayout root, final TextView fullNameTextView,
            final TextView signatureDateTextView) {
        this.root = root;
        this.fullNameTextView = fullNameTextView;
        this.signatureDateTextView = signatureDateTextView;
    }

    /**
     * Two nested lookups. If fullNameTextView is missing, the signature date is never searched
     * for, and the error names fullNameTextView.
     */
    public static EconsentementV2SignProcessSignedCosignatoriesCellBinding bind(
            @NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            // The id must be set before its lookup, so that the message after the labeled block
            // names the view that failed.
            id = R.id.fullNameTextView;
            final TextView fullNameTextView = ViewBindings
                    .findChildViewById(rootView, R.id.fullNameTextView);
            if (fullNameTextView != null) {
                id = R.id.signatureDateTextView;
                final TextView signatureDateTextView = ViewBindings
                        .findChildViewById(rootView, R.id.signatureDateTextView);
                if (signatureDateTextView != null) {
                    // The root is cast only after both children are found, so a root of the wrong
                    // type throws ClassCastException.
                    return new EconsentementV2SignProcessSignedCosignatoriesCellBinding(
                            (ConstraintLayout) rootView,
                            fullNameTextView, signatureDateTextView);
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The no-parent form: the row is neither attached nor given container layout params.
     */
    public static EconsentementV2SignProcessSignedCosignatoriesCellBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EconsentementV2SignProcessSignedCosignatoriesCellBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is always false here; the flag is honoured by the manual addView below,
        // which needs a non-null parent when the flag is true.
        final View root = inflater
                .inflate(R.layout.econsentement_v2_sign_process_signed_cosignatories_cell, parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
