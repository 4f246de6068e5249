/*
 * Binds three TextViews from a source view into a CheckbooksOrderSaveViewController and clears
 * them in unbind(). The delivery message and address views are required, so a layout without them
 * fails at bind time; the zip-and-city view is optional and may stay null.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderSaveViewController_ViewBinding implements Unbinder {
    public CheckbooksOrderSaveViewController target;

    public CheckbooksOrderSaveViewController_ViewBinding(CheckbooksOrderSaveViewController target, View source) {
        this.target = target;

        target.deliveryMessageTextView = Utils.findRequiredViewAsType(source, R.id.deliveryMessageTextView, "field 'deliveryMessageTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.zipAndCityTextView = Utils.findOptionalViewAsType(source, R.id.zipAndCityTextView, "field 'zipAndCityTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckbooksOrderSaveViewController target = this.target;
        // unbind() works only once: target is nulled next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deliveryMessageTextView = null;
        target.addressTextView = null;
        target.zipAndCityTextView = null;
    }
}
