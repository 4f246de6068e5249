/*
 * Maps the activity_fingerprint_activation layout onto typed fields: a switch, a ViewFlipper, and
 * three included layouts, each wrapped in its own binding class. Its FrameLayout root is exposed
 * twice, as rootView and as root, both pointing at the same object. bind resolves children in a
 * fixed order and builds each nested binding right after its include is found. It throws a
 * NullPointerException with the name of the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.databinding.FrameBinding;

import net.norvemex.mescomptes.R;

public final class FingerprintActivationBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwitchCompat fingerprintActivationSwitch;

    @NonNull
    public final ViewFlipper fingerprintActivationViewFlipper;

    @NonNull
    public final FingerprintEnableSettingsBinding fingerprintEnableSettingsInclude;

    /**
     * Binding type from a separate common library package rather than this app's databinding
     * package, but bound the same way from the include's root.
     */
    @NonNull
    public final FrameBinding loaderFullScreenInclude;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by a lookup, since
     * the child search does not examine the root itself.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    public FingerprintActivationBinding(@NonNull FrameLayout rootView,
                                         @NonNull SwitchCompat fingerprintActivationSwitch,
                                         @NonNull ViewFlipper fingerprintActivationViewFlipper,
                                         @NonNull FingerprintEnableSettingsBinding fingerprintEnableSettingsInclude,
                                         @NonNull FrameBinding loaderFullScreenInclude, @NonNull FrameLayout root,
                                         @NonNull ToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.fingerprintActivationSwitch = fingerprintActivationSwitch;
        this.fingerprintActivationViewFlipper = fingerprintActivationViewFlipper;
        this.fingerprintEnableSettingsInclude = fingerprintEnableSettingsInclude;
        this.loaderFullScreenInclude = loaderFullScreenInclude;
        this.root = root;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FingerprintActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerprintActivationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new FrameLayout root because attachToRoot is false; the
        // optional attach is done by addView.
        View root = inflater.inflate(R.layout.activity_fingerprint_activation, parent, false);
        // A null parent combined with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerprintActivationBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labelled block can name the view that
        // failed.
        int id;
        missingId:
        {
            id = R.id.fingerprintActivationSwitch;
            SwitchCompat fingerprintActivationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintActivationSwitch == null) {
                break missingId;
            }

            id = R.id.fingerprintActivationViewFlipper;
            ViewFlipper fingerprintActivationViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintActivationViewFlipper == null) {
                break missingId;
            }

            id = R.id.fingerprintEnableSettingsInclude;
            View fingerprintEnableSettingsInclude = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintEnableSettingsInclude == null) {
                break missingId;
            }
            // Built only after the include was found non-null, so each nested binding is created
            // from a real view.
            FingerprintEnableSettingsBinding binding_fingerprintEnableSettingsInclude = FingerprintEnableSettingsBinding.bind(fingerprintEnableSettingsInclude);

            id = R.id.loaderFullScreenInclude;
            View loaderFullScreenInclude = ViewBindings.findChildViewById(rootView, id);
            if (loaderFullScreenInclude == null) {
                break missingId;
            }
            FrameBinding binding_loaderFullScreenInclude = FrameBinding.bind(loaderFullScreenInclude);

            // This cast sits before the toolbar lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when the toolbar is also absent.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            // rootView and root receive the same FrameLayout, so changes made through either field
            // affect one view.
            return new FingerprintActivationBinding((FrameLayout) rootView, fingerprintActivationSwitch,
                    fingerprintActivationViewFlipper, binding_fingerprintEnableSettingsInclude,
                    binding_loaderFullScreenInclude, root, binding_toolbarInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
