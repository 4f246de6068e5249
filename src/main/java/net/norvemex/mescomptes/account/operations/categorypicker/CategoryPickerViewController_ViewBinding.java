/*
 * Binds the controller's five view fields from a source view and clears them again on unbind.
 * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing or of the wrong
 * type, and the message names the field. A layout change therefore fails at bind time rather than
 * on first use.
 */
package net.norvemex.mescomptes.account.operations.categorypicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CategoryPickerViewController_ViewBinding implements Unbinder {
    public CategoryPickerViewController target;

    public CategoryPickerViewController_ViewBinding(CategoryPickerViewController target, View source) {
        this.target = target;

        target.categoryBottomSheet = Utils.findRequiredViewAsType(source, R.id.categoryBottomSheet, "field 'categoryBottomSheet'", ViewGroup.class);
        target.pickerTitleView = Utils.findRequiredView(source, R.id.pickerTitleView, "field 'pickerTitleView'");
        target.backImageView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
        target.pickerTitleTextView = Utils.findRequiredViewAsType(source, R.id.pickerTitleTextView, "field 'pickerTitleTextView'", TextView.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    }

    /**
     * Works once only: a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CategoryPickerViewController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the binding counts as unbound while the local
        // copy is still used below.
        this.target = null;

        target.categoryBottomSheet = null;
        target.pickerTitleView = null;
        target.backImageView = null;
        target.pickerTitleTextView = null;
        target.categoryRecyclerView = null;
    }
}
