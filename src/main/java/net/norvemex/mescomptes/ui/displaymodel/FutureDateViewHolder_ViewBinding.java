/*
 * Connects a FutureDateViewHolder's three text fields to views under its inflated row, and
 * releases them on unbind. ButterKnife.bind reaches this constructor from
 * FutureDateViewHolder.create.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class FutureDateViewHolder_ViewBinding implements Unbinder {
  public FutureDateViewHolder viewHolder;

  public FutureDateViewHolder_ViewBinding(FutureDateViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Each lookup throws, naming the field, when the id is missing or is not a TextView.
    viewHolder.dateTextView = Utils.findRequiredViewAsType(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    viewHolder.infoTextView = Utils.findRequiredViewAsType(view, R.id.infoTextView, "field 'infoTextView'", TextView.class);
    viewHolder.sumTextView = Utils.findRequiredViewAsType(view, R.id.sumTextView, "field 'sumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FutureDateViewHolder holder = this.viewHolder;
    if (holder == null) {
      // A second unbind throws because the holder reference was already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;

      holder.dateTextView = null;
      holder.infoTextView = null;
      holder.sumTextView = null;
    }
  }
}
