/*
 * Assigns GreenCategoryViewHolder's four view fields from the cell layout and clears them on
 * unbind. Every lookup is required, so a missing id throws in the constructor. The
 * categoryImageView field is filled from the categoryIconImageView id.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class GreenCategoryViewHolder_ViewBinding implements Unbinder {
  public GreenCategoryViewHolder target;

  public GreenCategoryViewHolder_ViewBinding(GreenCategoryViewHolder target, View source) {
    this.target = target;

    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.categoryIconImageView, "field 'categoryImageView'", ImageView.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTextView, "field 'categoryNameTextView'", TextView.class);
    target.categoryRepartitionTextView = Utils.findRequiredViewAsType(source, R.id.categoryRepartitionTextView, "field 'categoryRepartitionTextView'", TextView.class);
    target.categoryAmountTextView = Utils.findRequiredViewAsType(source, R.id.categoryAmountTextView, "field 'categoryAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GreenCategoryViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImageView = null;
    target.categoryNameTextView = null;
    target.categoryRepartitionTextView = null;
    target.categoryAmountTextView = null;
  }
}
