/*
 * Binds a scrollable screen with a ScrollView root holding three TextViews and a LoadingButton
 * from the app's own view package. bind looks up the four children in a fixed order:
 * cannot-subscribe text, phone number button, instruction text, message text. It throws a
 * NullPointerException naming the first id not found; otherwise the holder exposes them as public
 * fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class NoAnrSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView cannotSubscribeTextView;

    /**
     * Typed as the app's LoadingButton, so the generic lookup result is cast to it; a view with
     * this id of another class causes ClassCastException in bind.
     */
    @NonNull
    public final LoadingButton handlePhoneNumberButton;

    @NonNull
    public final TextView noAnrInstructionMessageTextView;

    @NonNull
    public final TextView noAnrMessageTextView;

    public NoAnrSubscriptionBinding(@NonNull ScrollView rootView, @NonNull TextView cannotSubscribeTextView,
                                    @NonNull LoadingButton handlePhoneNumberButton,
                                    @NonNull TextView noAnrInstructionMessageTextView, @NonNull TextView noAnrMessageTextView) {
        this.rootView = rootView;
        this.cannotSubscribeTextView = cannotSubscribeTextView;
        this.handlePhoneNumberButton = handlePhoneNumberButton;
        this.noAnrInstructionMessageTextView = noAnrInstructionMessageTextView;
        this.noAnrMessageTextView = noAnrMessageTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoAnrSubscriptionBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the error path after the labeled block can report which
        // view was missing, for example R.id.noAnrMessageTextView if only the last lookup fails.
        int id;
        missingId:
        {
            id = R.id.cannotSubscribeTextView;
            TextView cannotSubscribeTextView = ViewBindings.findChildViewById(rootView, id);
            if (cannotSubscribeTextView == null) {
                break missingId;
            }

            id = R.id.handlePhoneNumberButton;
            LoadingButton handlePhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (handlePhoneNumberButton == null) {
                break missingId;
            }

            id = R.id.noAnrInstructionMessageTextView;
            TextView noAnrInstructionMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (noAnrInstructionMessageTextView == null) {
                break missingId;
            }

            id = R.id.noAnrMessageTextView;
            TextView noAnrMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (noAnrMessageTextView == null) {
                break missingId;
            }

            // The ScrollView cast comes after all lookups, so a wrong root type is reported only
            // when every child exists.
            return new NoAnrSubscriptionBinding((ScrollView) rootView, cannotSubscribeTextView,
                    handlePhoneNumberButton, noAnrInstructionMessageTextView, noAnrMessageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
