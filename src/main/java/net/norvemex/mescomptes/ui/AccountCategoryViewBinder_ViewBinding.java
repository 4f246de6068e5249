/*
 * Connects an AccountCategoryViewBinder to a row view: the constructor finds the four row views in
 * source by id and assigns them to the target's fields, and unbind sets those fields back to null.
 * The target is kept until unbind, and unbind can run only once.
 */
package net.norvemex.mescomptes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountCategoryViewBinder_ViewBinding implements Unbinder {
    public AccountCategoryViewBinder target;

    @UiThread
    public AccountCategoryViewBinder_ViewBinding(AccountCategoryViewBinder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.widget_category_icon, "field 'categoryImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.widget_category_name, "field 'nameTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.widget_category_amount, "field 'amountTextView'", TextView.class);
        target.accountCategoryBarView = Utils.findRequiredViewAsType(source, R.id.widget_category_bar, "field 'accountCategoryBarView'", AccountCategoryBarView.class);
    }

    @Override
    public void unbind() {
        AccountCategoryViewBinder target = this.target;
        // The target is cleared before its fields, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryImageView = null;
        target.nameTextView = null;
        target.amountTextView = null;
        target.accountCategoryBarView = null;
    }
}
