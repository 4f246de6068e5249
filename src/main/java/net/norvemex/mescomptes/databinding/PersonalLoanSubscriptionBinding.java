/*
 * Binds an activity layout whose LinearLayout root holds a FrameLayout, a step header include and
 * a toolbar include. inflate creates the view and delegates to bind. bind first finds the
 * FrameLayout, then each include by id, wrapping each include in its own binding class before
 * returning the holder. The first missing id ends in a NullPointerException naming it.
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

public final class PersonalLoanSubscriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Nested binding produced by StepContainerBinding.bind over the included header view; the
     * header's children are reached through this field.
     */
    @NonNull
    public final StepContainerBinding includeStepTrainHeaderBinding;

    @NonNull
    public final ToolbarBinding includeToolbarBinding;

    public PersonalLoanSubscriptionBinding(@NonNull LinearLayout rootView,
                                           @NonNull FrameLayout fragmentContainer,
                                           @NonNull StepContainerBinding includeStepTrainHeaderBinding,
                                           @NonNull ToolbarBinding includeToolbarBinding) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includeStepTrainHeaderBinding = includeStepTrainHeaderBinding;
        this.includeToolbarBinding = includeToolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalLoanSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalLoanSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_loan_activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalLoanSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run container, step header, toolbar. If the header is missing, the toolbar
            // is never searched and the message names R.id.includeStepTrainHeader.
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.includeStepTrainHeader;
            View includeStepTrainHeaderBinding = ViewBindings.findChildViewById(rootView, id);
            if (includeStepTrainHeaderBinding == null) {
                break missingId;
            }
            // Runs before the toolbar lookup, so a failure inside the step header binding is
            // thrown before a missing toolbar could be reported.
            StepContainerBinding binding = StepContainerBinding.bind(includeStepTrainHeaderBinding);

            id = R.id.includeToolbar;
            View includeToolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarBinding == null) {
                break missingId;
            }
            ToolbarBinding binding_ = ToolbarBinding.bind(includeToolbarBinding);

            return new PersonalLoanSubscriptionBinding((LinearLayout) rootView, fragmentContainer, binding, binding_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
