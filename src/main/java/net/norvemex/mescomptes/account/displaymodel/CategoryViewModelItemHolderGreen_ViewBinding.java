package net.norvemex.mescomptes.account.displaymodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Fills the two view fields of CategoryViewModelItemHolderGreen from the source view, failing if
 * either id is absent, and nulls them again in unbind.
 */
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
        // Guards against a second unbind: target is nulled on the first call, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellviewCategoryTitleTextView = null;
        target.cellviewCategoryImageView = null;
    }
}
