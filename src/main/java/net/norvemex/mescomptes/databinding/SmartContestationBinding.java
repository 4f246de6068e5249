/*
 * Binds the activity_smart_contestation layout: a ConstraintLayout root holding a FrameLayout
 * container and two included layouts, each exposed as its own binding object. bind finds the
 * container, then each include root, wrapping them in StepBinding and ToolbarBinding in that
 * order. It throws a NullPointerException naming the first id it cannot resolve.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a plain FrameLayout; this class adds nothing to it, so whatever fills it is managed
     * by the caller.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Binding of the included step header layout, built by StepBinding.bind from the include's
     * root view.
     */
    @NonNull
    public final StepBinding includeStepTrainHeader;

    @NonNull
    public final ToolbarBinding includeToolbar;

    public SmartContestationBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout fragmentContainer,
                                     @NonNull StepBinding includeStepTrainHeader,
                                     @NonNull ToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includeStepTrainHeader = includeStepTrainHeader;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartContestationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartContestationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ConstraintLayout root for bind; a requested
        // attach happens afterwards via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_smart_contestation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartContestationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block; the block's only normal exit is
        // the return.
        missingId:
        {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.includeStepTrainHeader;
            View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeStepTrainHeader == null) {
                break missingId;
            }
            // Runs only after the include root was found and before the toolbar lookup, so an
            // absent toolbar is reported after the step binding was already built.
            StepBinding binding_includeStepTrainHeader = StepBinding.bind(includeStepTrainHeader);

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            return new SmartContestationBinding((ConstraintLayout) rootView, fragmentContainer,
                    binding_includeStepTrainHeader, binding_includeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
