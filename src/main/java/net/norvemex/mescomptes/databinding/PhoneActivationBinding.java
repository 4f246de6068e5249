/*
 * Binds a LinearLayout screen holding two includes: a phone activation content layout wrapped in
 * FragmentPhoneActivationBinding and a toolbar wrapped in ToolbarBinding. inflate builds
 * activity_strong_authentication_phone_number_activation and passes the root to bind. bind finds
 * each include by id, binds it, and throws with the first id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_strong_authentication_phone_number_activation.
 * */

public final class PhoneActivationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding of the content include, built from the view with id
     * fragment_phone_activation; the field uses the camel-case form of that id.
     */
    @NonNull
    public final FragmentPhoneActivationBinding fragmentPhoneActivation;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    public PhoneActivationBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentPhoneActivationBinding fragmentPhoneActivation,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.fragmentPhoneActivation = fragmentPhoneActivation;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root, which bind needs; with true the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_strong_authentication_phone_number_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneActivationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Both includes arrive as plain Views, and each nested bind runs right after its view
            // is found. A missing view inside the content layout therefore raises its own
            // exception before the toolbar is looked up.
            id = R.id.fragment_phone_activation;
            View fragmentPhoneActivation = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPhoneActivation == null) {
                break missingId;
            }
            FragmentPhoneActivationBinding binding_fragmentPhoneActivation = FragmentPhoneActivationBinding.bind(fragmentPhoneActivation);

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new PhoneActivationBinding((LinearLayout) rootView, binding_fragmentPhoneActivation,
                    binding_toolbarLayout);
        }
        // Only the two include ids can reach this line. Ids inside the nested layouts are reported
        // by their own bind methods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
