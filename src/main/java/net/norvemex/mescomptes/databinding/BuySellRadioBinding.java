/*
 * Wraps a ConstraintLayout root holding two radio buttons and their radio group, so callers get
 * typed fields instead of repeated id lookups. A caller passes an already inflated view to the
 * static bind, which looks up each child by id. Callers then read the public final fields or
 * getRoot; nothing changes after construction.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BuySellRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton achatRadioButton;

    @NonNull
    public final RadioGroup radioGroupButtons;

    @NonNull
    public final RadioButton venteRadioButton;

    public BuySellRadioBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton achatRadioButton,
                               @NonNull RadioGroup radioGroupButtons, @NonNull RadioButton venteRadioButton) {
        this.rootView = rootView;
        this.achatRadioButton = achatRadioButton;
        this.radioGroupButtons = radioGroupButtons;
        this.venteRadioButton = venteRadioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuySellRadioBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that when a lookup fails and the labeled block is left,
        // it names the view that was missing. For example, if the group is absent, id still equals
        // R.id.radioGroupButtons.
        int id;
        missingId:
        {
            id = R.id.achatRadioButton;
            RadioButton achatRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (achatRadioButton == null) {
                break missingId;
            }

            id = R.id.radioGroupButtons;
            RadioGroup radioGroupButtons = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupButtons == null) {
                break missingId;
            }

            id = R.id.venteRadioButton;
            RadioButton venteRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (venteRadioButton == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new BuySellRadioBinding((ConstraintLayout) rootView, achatRadioButton,
                    radioGroupButtons, venteRadioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
