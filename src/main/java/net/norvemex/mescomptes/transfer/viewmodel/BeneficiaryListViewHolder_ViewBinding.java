/*
 * Fills and clears the three view fields of a BeneficiaryListViewHolder. The constructor looks up
 * each id in the source view and checks its type, and unbind drops the holder and its view
 * references.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class BeneficiaryListViewHolder_ViewBinding implements Unbinder {
    public BeneficiaryListViewHolder target;

    public BeneficiaryListViewHolder_ViewBinding(BeneficiaryListViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // layout or the view has another type, so a bad layout fails at bind time rather than
        // later.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.ibanTextView, "field 'ibanTextView'", TextView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BeneficiaryListViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.nameTextView = null;
            target.ibanTextView = null;
            target.statusImageView = null;
        }
    }
}
