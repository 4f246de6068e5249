/*
 * Binds a yes/no choice layout: two labels, a RadioGroup and two RadioButtons under a
 * ConstraintLayout root. bind resolves each child by id in turn and throws a NullPointerException
 * naming the first one not found. When all are present it builds a holder whose fields are final.
 * contentLayout is not looked up by id but taken from the root itself, so bind passes the same
 * view as both contentLayout and rootView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AlimentationChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView alimentationChoiceText;

    @NonNull
    public final TextView alimentationAutoText;

    @NonNull
    public final RadioGroup configurationGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RadioButton noButton;

    @NonNull
    public final RadioButton yesButton;

    /**
     * Stores references as given; bind passes the same object as rootView and contentLayout.
     */
    public AlimentationChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alimentationChoiceText, @NonNull TextView alimentationAutoText, @NonNull RadioGroup configurationGroup, @NonNull ConstraintLayout contentLayout, @NonNull RadioButton noButton, @NonNull RadioButton yesButton) {
        this.rootView = rootView;
        this.alimentationChoiceText = alimentationChoiceText;
        this.alimentationAutoText = alimentationAutoText;
        this.configurationGroup = configurationGroup;
        this.contentLayout = contentLayout;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlimentationChoiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The id spelled alimentaionChoiceTextView is used as it stands and must match the
            // layout's id exactly for the lookup to succeed.
            id = R.id.alimentaionChoiceTextView;
            TextView alimentationChoiceText = ViewBindings.findChildViewById(rootView, id);
            if (alimentationChoiceText == null) {
                break missingId;
            }

            id = R.id.alimentationAutoTextView;
            TextView alimentationAutoText = ViewBindings.findChildViewById(rootView, id);
            if (alimentationAutoText == null) {
                break missingId;
            }

            id = R.id.configurationRadioGroup;
            RadioGroup configurationGroup = ViewBindings.findChildViewById(rootView, id);
            if (configurationGroup == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a ConstraintLayout fails
            // here with ClassCastException even if noButton or yesButton is also missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The buttons are found by id through the root, not through configurationGroup, so
            // they only need to be somewhere under the root.
            id = R.id.noButton;
            RadioButton noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.yesButton;
            RadioButton yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            return new AlimentationChoiceBinding((ConstraintLayout) rootView, alimentationChoiceText,
                    alimentationAutoText, configurationGroup, contentLayout, noButton, yesButton);
        }
        // id holds whichever lookup broke out of the block, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
