/*
 * Binds a LinearLayout-rooted layout to a card, a subtitle text, a LoadingButton and an included
 * sub-layout wrapped as CheckScanAccountBinding. bind looks each one up by ID in a fixed order,
 * builds the nested binding on the included child, and constructs the instance. The first missing
 * ID ends binding with a NullPointerException naming that ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CheckScanAccountBinding2 implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Looked up under R.id.checkScanSelectAccountCardView; the field name differs from the ID.
     */
    public final CardView checkScanCardView;

    /**
     * Found under R.id.checkScanSelectAccountSubtitle.
     */
    public final TextView subtitleTextView;

    /**
     * Binding built on the child found under R.id.scanCheckSelectedAccount.
     */
    public final CheckScanAccountBinding selectedAccount;

    /**
     * Found under R.id.validateCheckAccountButton; the lookup is typed as the app's LoadingButton,
     * so the view under that ID must be one.
     */
    public final LoadingButton validateButton;

    public CheckScanAccountBinding2(LinearLayout rootView, CardView checkScanCardView,
                                    TextView subtitleTextView, CheckScanAccountBinding selectedAccount,
                                    LoadingButton validateButton) {
        this.rootView = rootView;
        this.checkScanCardView = checkScanCardView;
        this.subtitleTextView = subtitleTextView;
        this.selectedAccount = selectedAccount;
        this.validateButton = validateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckScanAccountBinding2 bind(View rootView) {
        int id;
        // Each break from this block leaves id on the failing lookup; the code after the block
        // turns it into the error message.
        missingId:
        {
            id = R.id.checkScanSelectAccountCardView;
            CardView checkScanCardView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanCardView == null) {
                break missingId;
            }

            id = R.id.checkScanSelectAccountSubtitle;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.scanCheckSelectedAccount;
            View selectedAccount = ViewBindings.findChildViewById(rootView, id);
            if (selectedAccount == null) {
                break missingId;
            }
            // A missing view inside the nested layout throws from CheckScanAccountBinding.bind
            // before validateCheckAccountButton is checked.
            CheckScanAccountBinding binding_selectedAccount = CheckScanAccountBinding.bind(selectedAccount);

            id = R.id.validateCheckAccountButton;
            LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // Cast to LinearLayout; any other root type fails here with ClassCastException.
            return new CheckScanAccountBinding2((LinearLayout) rootView, checkScanCardView,
                    subtitleTextView, binding_selectedAccount, validateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
