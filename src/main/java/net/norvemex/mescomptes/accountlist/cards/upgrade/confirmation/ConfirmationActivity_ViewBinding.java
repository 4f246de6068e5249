/*
 * Binds ConfirmationActivity's three views from a root view and routes clicks on the terminate
 * button to onTerminateButtonClicked. The constructor fills the activity fields and keeps the
 * button view so that unbind can detach its listener; unbind may run only once and clears
 * everything the constructor set.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class ConfirmationActivity_ViewBinding implements Unbinder {
    public ConfirmationActivity target;

    public View terminateButtonView;

    /**
     * Each lookup throws if the id is missing or the view has another type; the description
     * strings name the field in that error message.
     */
    public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'",
            TextView.class);

        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView,
            "field 'descriptionTextView'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.terminateButton, "field 'terminateButton' and method 'onTerminateButtonClicked'");
        target.terminateButton = Utils.castView(view, R.id.terminateButton, "field 'terminateButton'", LoadingButton.class);
        terminateButtonView = view;
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap does not run onTerminateButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(final View clickedView) {
                target.onTerminateButtonClicked();
            }
        });
    }

    @Override public void unbind() {
        final ConfirmationActivity target = this.target;
        // A second unbind finds target null and fails instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.titleTextView = null;
        target.descriptionTextView = null;
        target.terminateButton = null;

        terminateButtonView.setOnClickListener(null);
        terminateButtonView = null;
    }
}
