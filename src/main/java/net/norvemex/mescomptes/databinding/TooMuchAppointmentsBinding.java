/*
 * Binds a LinearLayout-rooted view holding a call button and two text views. bind requires both
 * text views and throws naming the first absent one, but it accepts a missing button. So
 * callAdvisorButton may be null while every other field is set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TooMuchAppointmentsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Null when the layout has no R.id.callAdvisorButton, so callers must check it before use.
     */
    public final Button callAdvisorButton;
    public final TextView callAdvisorText;
    public final TextView messageText;

    public TooMuchAppointmentsBinding(@NonNull LinearLayout rootView, @Nullable Button callAdvisorButton, @NonNull TextView tooMuchAppointmentsCallAdvisor, @NonNull TextView tooMuchAppointmentsMessageTextView) {
        this.rootLayout = rootView;

        this.callAdvisorButton = callAdvisorButton;
        this.callAdvisorText = tooMuchAppointmentsCallAdvisor;
        this.messageText = tooMuchAppointmentsMessageTextView;
    }

    @NonNull
    public static TooMuchAppointmentsBinding bind(@NonNull View rootView) {
        // The call button is optional in this layout and may be null
        Button callAdvisorButton = ViewBindings.findChildViewById(rootView, R.id.callAdvisorButton);
        // The button lookup runs before i is first set, so i can never name callAdvisorButton and
        // the button's absence never reaches the throw.
        int i = R.id.tooMuchAppointmentsCallAdvisor;
        TextView tooMuchAppointmentsCallAdvisor = ViewBindings.findChildViewById(rootView, R.id.tooMuchAppointmentsCallAdvisor);
        if (tooMuchAppointmentsCallAdvisor != null) {
            i = R.id.tooMuchAppointmentsMessageTextView;
            TextView tooMuchAppointmentsMessageTextView = ViewBindings.findChildViewById(rootView, R.id.tooMuchAppointmentsMessageTextView);
            if (tooMuchAppointmentsMessageTextView != null) {
                // callAdvisorButton is passed whether or not it was found.
                return new TooMuchAppointmentsBinding((LinearLayout) rootView, callAdvisorButton, tooMuchAppointmentsCallAdvisor, tooMuchAppointmentsMessageTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
