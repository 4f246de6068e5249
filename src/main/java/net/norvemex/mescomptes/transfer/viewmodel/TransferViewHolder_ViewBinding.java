/*
 * ButterKnife binding for TransferViewHolder that looks up a required transferReasonTextView under
 * the source view.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TransferViewHolder_ViewBinding implements Unbinder {
  public TransferViewHolder_ViewBinding(TransferViewHolder target, View source) {
    // Fails with IllegalStateException naming the field when the id is absent or the view is not a
    // TextView.
    TextView transferReasonTextView =
        Utils.findRequiredViewAsType(
            source, R.id.transferReasonTextView, "field 'transferReasonTextView'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
