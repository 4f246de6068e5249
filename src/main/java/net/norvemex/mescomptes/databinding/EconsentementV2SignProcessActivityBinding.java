/*
 * Binds the sign process screen: a LinearLayout root holding a frame container and two included
 * layouts, a step header and a toolbar, each exposed as its own nested binding. inflate creates
 * the tree and passes its root to bind. bind finds the container and both include roots by id and
 * hands each include root to its binding's bind. It throws naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#econsentement_v2_sign_process_activity}
 */
public final class EconsentementV2SignProcessActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Bound from the view with id includeStepHeader; the field name drops the include prefix, so
     * the id and the name differ.
     */
    @NonNull
    public final StepContainerBinding stepHeader;

    /**
     * Likewise bound from the view with id includeToolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public EconsentementV2SignProcessActivityBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout fragmentContainer, @NonNull StepContainerBinding stepHeader,
            @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.stepHeader = stepHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EconsentementV2SignProcessActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EconsentementV2SignProcessActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.econsentement_v2_sign_process_activity, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EconsentementV2SignProcessActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Each include's root is found by its include id and only then handed to the nested
            // bind; a missing include root breaks out here with this id, before any nested binding
            // is built.
            id = R.id.includeStepHeader;
            View includeStepHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeStepHeader == null) {
                break missingId;
            }
            StepContainerBinding binding_stepHeader = StepContainerBinding.bind(includeStepHeader);

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(includeToolbar);

            // rootView must be a LinearLayout or the cast throws.
            return new EconsentementV2SignProcessActivityBinding((LinearLayout) rootView,
                    fragmentContainer, binding_stepHeader, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
