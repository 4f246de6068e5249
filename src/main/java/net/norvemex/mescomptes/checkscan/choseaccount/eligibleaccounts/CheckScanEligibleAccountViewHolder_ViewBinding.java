/*
 * Connects the holder's four view fields to the row layout and disconnects them again. The
 * constructor looks each id up in the inflated row and assigns it to the target, and unbind nulls
 * the same fields.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckScanEligibleAccountViewHolder_ViewBinding implements Unbinder {
    public CheckScanEligibleAccountViewHolder holder;

    public CheckScanEligibleAccountViewHolder_ViewBinding(CheckScanEligibleAccountViewHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so a layout mismatch shows up as soon as the
        // row is bound.
        target.cellCheckAccountCardView = Utils.findRequiredViewAsType(source, R.id.cellCheckAccountCardView, "field 'cellCheckAccountCardView'", CardView.class);
        target.checkScanAccountNameTextView = Utils.findRequiredViewAsType(source, R.id.checkScanAccountNameTextView, "field 'checkScanAccountNameTextView'", TextView.class);
        target.checkScanAccountNumberTextView = Utils.findRequiredViewAsType(source, R.id.checkScanAccountNumberTextView, "field 'checkScanAccountNumberTextView'", TextView.class);
        target.underlineFamilyColorView = Utils.findRequiredView(source, R.id.underlineFamilyColorView, "field 'underlineFamilyColorView'");
    }

    @Override
    public void unbind() {
        CheckScanEligibleAccountViewHolder target = this.holder;
        // unbind works only once: the holder reference is nulled first, so a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.cellCheckAccountCardView = null;
        target.checkScanAccountNameTextView = null;
        target.checkScanAccountNumberTextView = null;
        target.underlineFamilyColorView = null;
    }
}
