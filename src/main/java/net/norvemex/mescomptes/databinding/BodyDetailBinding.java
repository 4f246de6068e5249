/*
 * Binds an already inflated view tree, rooted in a LinearLayout, to three required text views:
 * signature confirmation, personal document and retractation. Only bind is offered, so the caller
 * supplies the root. bind checks the children in a fixed order and returns a binding holding all
 * three, or throws a NullPointerException naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BodyDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView confirmSignatureTextView;
    public final TextView personalDocumentTextView;
    public final TextView retractationTextView;
    public BodyDetailBinding(LinearLayout rootView, TextView confirmSignatureTextView,
            TextView personalDocumentTextView, TextView retractationTextView) {
        this.rootView = rootView;
        this.confirmSignatureTextView = confirmSignatureTextView;
        this.personalDocumentTextView = personalDocumentTextView;
        this.retractationTextView = retractationTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run confirm-signature, personal-document, retractation; if the last two are both
     * absent, only bodyDetailPersonalDocumentTextView is reported because the break leaves the
     * block at the first failure.
     */
    public static BodyDetailBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextView confirmSignatureTextView = ViewBindings.findChildViewById(rootView, R.id.bodyDetailConfirmSignatureTextView);
            if (confirmSignatureTextView == null) {
                id = R.id.bodyDetailConfirmSignatureTextView;
                break missingId;
            }
            TextView personalDocumentTextView = ViewBindings.findChildViewById(rootView, R.id.bodyDetailPersonalDocumentTextView);
            if (personalDocumentTextView == null) {
                id = R.id.bodyDetailPersonalDocumentTextView;
                break missingId;
            }
            TextView retractationTextView = ViewBindings.findChildViewById(rootView, R.id.bodyDetailRetractationTextView);
            if (retractationTextView == null) {
                id = R.id.bodyDetailRetractationTextView;
                break missingId;
            }
            return new BodyDetailBinding((LinearLayout) rootView, confirmSignatureTextView,
                    personalDocumentTextView, retractationTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text points at the layout entry rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
