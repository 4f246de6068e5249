/*
 * Looks up the subcategory cell's title, icon and background views by id, and sets them to null on
 * unbind. Each lookup throws if the id is absent or the view is not of the requested class, so the
 * cell layout must contain all three.
 */
package net.norvemex.mescomptes.account.operations.categorypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class SubCategoryViewHolder_ViewBinding implements Unbinder {
    public SubCategoryViewHolder target;

    public SubCategoryViewHolder_ViewBinding(SubCategoryViewHolder target, View source) {
        this.target = target;

        target.cellviewCategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryTitleTextView, "field 'cellviewCategoryTitleTextView'", TextView.class);
        target.cellviewCategoryImageView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryImageView, "field 'cellviewCategoryImageView'", ImageView.class);
        target.cellviewCategoryBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryBackgroundImageView, "field 'cellviewCategoryBackgroundImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SubCategoryViewHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cellviewCategoryTitleTextView = null;
        target.cellviewCategoryImageView = null;
        target.cellviewCategoryBackgroundImageView = null;
    }
}
