/*
 * Binds the reason controller's input layout and edit text from a layout, and clears them again on
 * unbind.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public class BetterTransferStep1ReasonViewController_ViewBinding implements Unbinder {
    public BetterTransferStep1ReasonViewController target;

    /**
     * Both lookups are required, so source must contain both reason ids; the edit text id is the
     * same one the fragment binding watches for text changes.
     */
    public BetterTransferStep1ReasonViewController_ViewBinding(BetterTransferStep1ReasonViewController target, View source) {
        this.target = target;

        target.reasonTextInputLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1ReasonTextInputLayout, "field 'reasonTextInputLayout'", TextInputLayout.class);
        target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.transferStep1ReasonEditText, "field 'reasonEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws rather than silently doing nothing.
        BetterTransferStep1ReasonViewController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.reasonTextInputLayout = null;
            target.reasonEditText = null;
        }
    }
}
