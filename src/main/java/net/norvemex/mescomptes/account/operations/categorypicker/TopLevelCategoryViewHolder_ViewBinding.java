/*
 * Resolves the top-level cell's title text and icon image by id and sets them to null on unbind. A
 * missing or mistyped view makes the constructor throw.
 */
package net.norvemex.mescomptes.account.operations.categorypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TopLevelCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    public TopLevelCategoryViewHolder target;

    public TopLevelCategoryViewHolder_ViewBinding(TopLevelCategoryViewHolder target, View source) {
        this.target = target;

        target.cellviewCategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryTitleTextView, "field 'cellviewCategoryTitleTextView'", TextView.class);
        target.cellviewCategoryImageView = Utils.findRequiredViewAsType(source, R.id.cellviewCategoryImageView, "field 'cellviewCategoryImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopLevelCategoryViewHolder target = this.target;
        if (target == null) {
            // Guards against a double unbind: the second call throws IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cellviewCategoryTitleTextView = null;
        target.cellviewCategoryImageView = null;
    }
}
