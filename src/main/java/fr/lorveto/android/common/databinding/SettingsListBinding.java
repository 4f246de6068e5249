/*
 * Binds a settings screen: a LinearLayout root with a title, a RecyclerView, a Material text input
 * and two AppCompat switches. bind looks these up under an already inflated root by their
 * ResourceIds constants in that order. It stops at the first one it cannot find and throws a
 * NullPointerException carrying that ID's resource name. When all are found, it builds the binding
 * from them, and getRoot returns the root it received.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.lorveto.android.common.ResourceIds;

public final class SettingsListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Typed as the Material TextInputEditText, so a plain EditText under ResourceIds.settingsInput
     * fails with ClassCastException in bind.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameter order (title, list, input, first switch, second switch) is what bind's return must
     * match. The two switches share a type, so swapping them still compiles.
     */
    public SettingsListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.textfield.TextInputEditText inputEditText, @NonNull androidx.appcompat.widget.SwitchCompat firstSwitch, @NonNull androidx.appcompat.widget.SwitchCompat secondSwitch) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.recyclerView = recyclerView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsListBinding bind(@NonNull View view) {
        int id;
// Breaking out of this block skips the return and reaches the throw, with id still set to the ID
// that was not found.
missingId: {
            id = ResourceIds.settingsTitle;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.settingsRecycler;
            androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The input is looked up after the list, so if both are missing the message names
            // ResourceIds.settingsRecycler.
            id = ResourceIds.settingsInput;
            com.google.android.material.textfield.TextInputEditText inputEditText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = ResourceIds.settingsFirstSwitch;
            androidx.appcompat.widget.SwitchCompat firstSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstSwitch == null) {
                break missingId;
            }

            // Last lookup. A root that lacks only the second switch passes the first four checks
            // and fails here.
            id = ResourceIds.settingsSecondSwitch;
            androidx.appcompat.widget.SwitchCompat secondSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondSwitch == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has succeeded.
            return new SettingsListBinding((android.widget.LinearLayout) view, titleText, recyclerView, inputEditText, firstSwitch, secondSwitch);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
