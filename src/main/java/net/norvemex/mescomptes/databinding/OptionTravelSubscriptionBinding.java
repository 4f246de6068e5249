/*
 * Binds a screen whose root is a ViewFlipper containing two included sub-layouts, each wrapped by
 * its own binding class. inflate builds the view from the activity layout resource and calls bind.
 * bind finds each included view by id and binds it with its own class. It then returns a holder
 * whose flipper field is the root itself.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OptionTravelSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    /**
     * Holds the nested binding that OptionTravelConfirmed.bind creates over the included view, not
     * the view itself.
     */
    @NonNull
    public final OptionTravelConfirmed optionTravelSubscriptionConfirmedBinding;

    @NonNull
    public final TravelSubscriptionBinding optionTravelSubscriptionDataBinding;

    /**
     * When built by bind this is the same object as rootView, exposed a second time under this
     * name.
     */
    @NonNull
    public final ViewFlipper flipper;

    public OptionTravelSubscriptionBinding(@NonNull ViewFlipper rootView,
                                           @NonNull OptionTravelConfirmed optionTravelSubscriptionConfirmedBinding,
                                           @NonNull TravelSubscriptionBinding optionTravelSubscriptionDataBinding,
                                           @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.optionTravelSubscriptionConfirmedBinding = optionTravelSubscriptionConfirmedBinding;
        this.optionTravelSubscriptionDataBinding = optionTravelSubscriptionDataBinding;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionTravelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent and no attaching, the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTravelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.option_travel_subscription_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTravelSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each included layout is checked for presence first, and only then is its own bind
            // called. Any exception thrown by that nested bind propagates out unchanged instead of
            // going through the missing-id path.
            id = R.id.optionTravelSubscriptionConfirmed;
            View optionTravelSubscriptionConfirmedBinding = ViewBindings.findChildViewById(rootView, id);
            if (optionTravelSubscriptionConfirmedBinding == null) {
                break missingId;
            }
            OptionTravelConfirmed binding = OptionTravelConfirmed.bind(optionTravelSubscriptionConfirmedBinding);

            id = R.id.optionTravelSubscriptionData;
            View optionTravelSubscriptionDataBinding = ViewBindings.findChildViewById(rootView, id);
            if (optionTravelSubscriptionDataBinding == null) {
                break missingId;
            }
            TravelSubscriptionBinding binding_ = TravelSubscriptionBinding.bind(optionTravelSubscriptionDataBinding);

            ViewFlipper flipper = (ViewFlipper) rootView;

            return new OptionTravelSubscriptionBinding((ViewFlipper) rootView, binding, binding_, flipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
