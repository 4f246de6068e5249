/*
 * Connects the message holder's one text field to its view and clears it on unbind.
 * ButterKnife.bind reaches the constructor from create.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class FutureTooManyOperationsMessageViewHolder_ViewBinding implements Unbinder {
  public FutureTooManyOperationsMessageViewHolder viewHolder;

  public FutureTooManyOperationsMessageViewHolder_ViewBinding(FutureTooManyOperationsMessageViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.messageTextView = Utils.findRequiredViewAsType(view, R.id.messageTextView, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FutureTooManyOperationsMessageViewHolder holder = this.viewHolder;
    if (holder == null) {
      // A second unbind throws, since the holder reference is already null.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;

      holder.messageTextView = null;
    }
  }
}
