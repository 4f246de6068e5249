/*
 * Gives typed access to the RIB account list fragment layout, whose root is a ViewFlipper holding
 * an account RecyclerView and a FrameLayout container. inflate builds it from
 * fragment_demat_rib_list, and bind resolves the two children by id. The flipper is not looked up
 * but taken from the root itself.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * RIB Account List
 */
public final class DematRibListBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final RecyclerView accountListRecyclerView;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Same object as rootView: bind casts the root rather than searching for a child, so this
     * field needs no id and can never be reported missing.
     */
    @NonNull
    public final ViewFlipper flipper;

    public DematRibListBinding(
            @NonNull ViewFlipper rootView,
            @NonNull RecyclerView accountListRecyclerView,
            @NonNull FrameLayout containerLayout,
            @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.accountListRecyclerView = accountListRecyclerView;
        this.containerLayout = containerLayout;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static DematRibListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, which leaves the caller to add
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DematRibListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_demat_rib_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DematRibListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.accountListRecyclerView;
            RecyclerView accountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (accountListRecyclerView == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // No id is assigned here, because the flipper is the root view and cannot be missing.
            // A root that is not a ViewFlipper throws ClassCastException at this cast.
            ViewFlipper flipper = (ViewFlipper) rootView;

            return new DematRibListBinding((ViewFlipper) rootView, accountListRecyclerView,
                    containerLayout, flipper);
        }
        // Only reached by a break from the two lookups above, so id is either
        // accountListRecyclerView or containerLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
