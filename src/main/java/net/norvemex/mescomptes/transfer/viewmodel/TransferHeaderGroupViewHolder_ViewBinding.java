/*
 * Binding for TransferHeaderGroupViewHolder. The constructor requires an ImageView with id
 * transferGroupImageView in the source view, and unbind keeps no target, so every call to it
 * throws IllegalStateException.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TransferHeaderGroupViewHolder_ViewBinding implements Unbinder {

    public TransferHeaderGroupViewHolder_ViewBinding(TransferHeaderGroupViewHolder target, View source) {
        // The lookup still runs, so a layout without this ImageView fails here with
        // IllegalStateException.
        ImageView transferGroupImageView = Utils.findRequiredViewAsType(source, R.id.transferGroupImageView, "field 'transferGroupImageView'", ImageView.class);
        // The holder declares no field to receive this view
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
