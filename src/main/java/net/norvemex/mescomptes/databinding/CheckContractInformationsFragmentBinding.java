/*
 * Binds a ViewFlipper-rooted step screen holding a progress bar loader and a recycler view. Both
 * inflate overloads end in bind, which looks up the two children and reuses the flipper as both
 * root and viewFlipper. The single-argument inflate yields a detached tree built without a parent.
 * A missing child raises a NullPointerException carrying its resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class CheckContractInformationsFragmentBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper root;

    @NonNull
    public final ProgressBar checkContractInformationsLoader;

    @NonNull
    public final RecyclerView checkContractInformationsRecyclerView;

    @NonNull
    public final ViewFlipper viewFlipper;

    public CheckContractInformationsFragmentBinding(@NonNull ViewFlipper rootView,
            @NonNull ProgressBar checkContractInformationsLoader,
            @NonNull RecyclerView checkContractInformationsRecyclerView,
            @NonNull ViewFlipper viewFlipper) {
        this.root = rootView;
        this.checkContractInformationsLoader = checkContractInformationsLoader;
        this.checkContractInformationsRecyclerView = checkContractInformationsRecyclerView;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return root;
    }

    @NonNull
    public static CheckContractInformationsFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to generate layout params from, and false
        // means nothing is attached. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckContractInformationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view below keeps one path for both cases. parent, if
        // non-null, only supplies layout params here.
        View root = inflater.inflate(R.layout.econsentement_v2_sign_process_check_contract_information_step_fragment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckContractInformationsFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.checkContractInformationsLoader;
            ProgressBar checkContractInformationsLoader = ViewBindings.findChildViewById(rootView, id);
            if (checkContractInformationsLoader == null) {
                break missingId;
            }

            id = R.id.checkContractInformationsRecyclerView;
            RecyclerView checkContractInformationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (checkContractInformationsRecyclerView == null) {
                break missingId;
            }

            // The flipper cast follows the lookups. A root of another ViewGroup type that holds
            // both children fails here rather than at the lookups.
            ViewFlipper viewFlipper = (ViewFlipper) rootView;

            return new CheckContractInformationsFragmentBinding(viewFlipper, checkContractInformationsLoader, checkContractInformationsRecyclerView, viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
