/*
 * Holds the views of one operation row under a ConstraintLayout root: an AmountTextView, category
 * and carbon-footprint icons, a checkbox, and date and name texts. bind resolves the six children
 * by id in field order and throws a NullPointerException naming the first missing one. Once all
 * are found it casts the root and builds the holder. The class has no inflate method, so the
 * caller supplies a view that is already inflated.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class OperationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view at operation_amount must be an AmountTextView or a subclass for the assignment in
     * bind to succeed.
     */
    @NonNull
    public final AmountTextView amount;

    @NonNull
    public final ImageView carbonFootprintIcon;

    @NonNull
    public final ImageView categoryIcon;

    /**
     * Typed as AppCompatCheckBox, so the view at operation_checked must be that class or a
     * subclass; a view of another class there fails the assignment in bind.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    public OperationItemBinding(@NonNull ConstraintLayout rootView, @NonNull AmountTextView amount, @NonNull ImageView carbonFootprintIcon, @NonNull ImageView categoryIcon, @NonNull AppCompatCheckBox checkBox, @NonNull TextView dateText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.amount = amount;
        this.carbonFootprintIcon = carbonFootprintIcon;
        this.categoryIcon = categoryIcon;
        this.checkBox = checkBox;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OperationItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run amount, carbon-footprint icon, category icon, checkbox, date, name; when
            // several views are missing, only the first in this order is reported.
            id = R.id.operation_amount;
            AmountTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.operation_carbon_footprint_icon;
            ImageView carbonFootprintIcon = ViewBindings.findChildViewById(rootView, id);
            if (carbonFootprintIcon == null) {
                break missingId;
            }

            id = R.id.operation_category_icon;
            ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.operation_checked;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.operation_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.operation_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // All six views exist at this point, so the only failure left is a root that is not a
            // ConstraintLayout.
            return new OperationItemBinding((ConstraintLayout) rootView, amount, carbonFootprintIcon,
                    categoryIcon, checkBox, dateText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
