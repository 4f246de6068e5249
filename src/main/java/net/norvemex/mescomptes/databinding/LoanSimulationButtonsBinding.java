/*
 * Binds a LinearLayout root holding two buttons, exposing them as final fields. bind looks up the
 * continue button before the update button and throws a NullPointerException naming whichever id
 * is missing first. Otherwise it wraps the cast root and both buttons.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LoanSimulationButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button continueLoanButton;

    @NonNull
    public final Button updateSimulationButton;

    public LoanSimulationButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button continueLoanButton,
                                        @NonNull Button updateSimulationButton) {
        this.rootView = rootView;
        this.continueLoanButton = continueLoanButton;
        this.updateSimulationButton = updateSimulationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoanSimulationButtonsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still names the failed lookup.
        // For example, if only the update button is missing, the message uses
        // R.id.updateSimulationButton.
        int id;
        missingId:
        {
            id = R.id.continueLoanButton;
            Button continueLoanButton = ViewBindings.findChildViewById(rootView, id);
            if (continueLoanButton == null) {
                break missingId;
            }

            id = R.id.updateSimulationButton;
            Button updateSimulationButton = ViewBindings.findChildViewById(rootView, id);
            if (updateSimulationButton == null) {
                break missingId;
            }

            // The LinearLayout cast is the only type check on the root, and it happens last.
            return new LoanSimulationButtonsBinding((LinearLayout) rootView, continueLoanButton,
                    updateSimulationButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
