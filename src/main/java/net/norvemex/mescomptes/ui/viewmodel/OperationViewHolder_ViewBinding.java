/*
 * Fills and clears the six view fields of an OperationViewHolder. It maps the operation_* ids to
 * layout, the three text views, the category icon and the checkbox, and checks the type of each
 * except layout.
 */
package net.norvemex.mescomptes.ui.viewmodel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OperationViewHolder_ViewBinding implements Unbinder {
    public OperationViewHolder target;

    public OperationViewHolder_ViewBinding(OperationViewHolder target, View source) {
        this.target = target;
        // layout is looked up as a plain View because bind only sets its background, elevation and
        // click listener.
        target.layout = Utils.findRequiredView(source, R.id.operation_layout, "field 'layout'");
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.operation_date, "field 'dateTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'nameTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.operation_amount, "field 'amountTextView'", TextView.class);
        target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.operation_category_icon, "field 'categoryImageView'", ImageView.class);
        // If any of these ids is missing or bound to a view of another type, the lookup throws
        // IllegalStateException, so the layout must provide all six.
        target.checkOperation = Utils.findRequiredViewAsType(source, R.id.operation_checked, "field 'checkOperation'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OperationViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null and released all six view
        // references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layout = null;
            target.dateTextView = null;
            target.nameTextView = null;
            target.amountTextView = null;
            target.categoryImageView = null;
            target.checkOperation = null;
        }
    }
}
