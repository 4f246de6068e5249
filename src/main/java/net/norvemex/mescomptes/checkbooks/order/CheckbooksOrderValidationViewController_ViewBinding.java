/*
 * Binds every annotated view of a CheckbooksOrderValidationViewController from a source view,
 * attaches click listeners for the confirm button and help icon, and undoes all of it in unbind().
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderValidationViewController_ViewBinding implements Unbinder {
    public CheckbooksOrderValidationViewController target;

    /**
     * Kept so unbind() can remove the click listeners; the help icon has no field on the target,
     * so this is its only reference.
     */
    public View confirmButtonView;
    public View helpImageView;

    public CheckbooksOrderValidationViewController_ViewBinding(CheckbooksOrderValidationViewController target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // description string names the field in that error.
        target.checkbooksOrderValidationLayout = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderValidationLayout, "field 'checkbooksOrderValidationLayout'", ViewGroup.class);
        target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
        target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        target.deliveryModeTextView = Utils.findRequiredViewAsType(source, R.id.deliveryModeTextView, "field 'deliveryModeTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.zipCodeTextView = Utils.findRequiredViewAsType(source, R.id.zipCodeTextView, "field 'zipCodeTextView'", TextView.class);
        // Looked up once as a plain View for the listener, then cast to Button for the field, so
        // both refer to the same view.
        confirmButtonView = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmButtonClicked'");
        target.confirmButton = Utils.castView(confirmButtonView, R.id.confirmButton, "field 'confirmButton'", Button.class);
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap calls onConfirmButtonClicked once.
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onConfirmButtonClicked(); } });
        helpImageView = Utils.findRequiredView(source, R.id.helpImageView, "method 'onHelpButtonClicked'");
        helpImageView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onHelpButtonClicked(); } });
    }

    @Override
    public void unbind() {
        CheckbooksOrderValidationViewController target = this.target;
        // A second unbind() throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbooksOrderValidationLayout = null;
        target.accountNameTextView = null;
        target.accountNumberTextView = null;
        target.countTextView = null;
        target.typeTextView = null;
        target.deliveryModeTextView = null;
        target.addressTextView = null;
        target.zipCodeTextView = null;
        target.confirmButton = null;

        // Listeners are removed from the views themselves, since the views can outlive this
        // binding and would otherwise keep the controller reachable.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        helpImageView.setOnClickListener(null);
        helpImageView = null;
    }
}
