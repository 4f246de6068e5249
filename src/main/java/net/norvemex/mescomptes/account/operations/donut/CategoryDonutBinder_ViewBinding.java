/*
 * Fills CategoryDonutBinder's three view fields from a source view and clears them again on
 * unbind. Each lookup is required, so the constructor throws when the layout lacks any of the
 * three ids.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ui.view.CategoryDonut;

import net.norvemex.mescomptes.R;

public class CategoryDonutBinder_ViewBinding implements Unbinder {
  public CategoryDonutBinder target;

  public CategoryDonutBinder_ViewBinding(CategoryDonutBinder target, View source) {
    this.target = target;

    target.categoryDonut = Utils.findRequiredViewAsType(source, R.id.categoryDonut, "field 'categoryDonut'", CategoryDonut.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'totalAmountTextView'", TextView.class);
    target.operationsCountTextView = Utils.findRequiredViewAsType(source, R.id.operationsCountTextView, "field 'operationsCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryDonutBinder target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryDonut = null;
    target.totalAmountTextView = null;
    target.operationsCountTextView = null;
  }
}
