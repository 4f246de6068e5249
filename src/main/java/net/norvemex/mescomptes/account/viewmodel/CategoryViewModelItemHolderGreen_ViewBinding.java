/*
 * Looks up the title and image views by id in the source view and stores them in a
 * CategoryViewModelItemHolderGreen's public fields. unbind later nulls those fields and its own
 * target.
 */
package net.norvemex.mescomptes.account.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CategoryViewModelItemHolderGreen_ViewBinding implements Unbinder {
    public CategoryViewModelItemHolderGreen target;

    public CategoryViewModelItemHolderGreen_ViewBinding(CategoryViewModelItemHolderGreen target, View source) {
        this.target = target;

        target.cellviewCategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryTitleTextView, "field 'cellviewCategoryTitleTextView'", TextView.class);
        target.cellviewCategoryImageView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryImageView, "field 'cellviewCategoryImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryViewModelItemHolderGreen target = this.target;
        // A null target marks a binding already released, so a second unbind fails with
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cellviewCategoryTitleTextView = null;
        target.cellviewCategoryImageView = null;
    }
}
