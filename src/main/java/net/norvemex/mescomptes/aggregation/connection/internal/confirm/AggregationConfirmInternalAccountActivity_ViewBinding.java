/*
 * Connects the activity's view fields to an inflated layout and sends clicks on the confirm button
 * to onContinueClick. The constructor finds each required view by id, casts it and assigns it to
 * the target. unbind reverses this by nulling the fields and removing the click listener, and it
 * may run only once.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AggregationConfirmInternalAccountActivity_ViewBinding implements Unbinder {

    public AggregationConfirmInternalAccountActivity target;

    public View confirmButtonView;

    /**
     * Each lookup throws if the id is not found in source or the view has the wrong type, so the
     * layout must contain all five ids.
     */
    public AggregationConfirmInternalAccountActivity_ViewBinding(final AggregationConfirmInternalAccountActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.agencyNumberTextView = Utils.findRequiredViewAsType(source, R.id.agencyNumberTextView, "field 'agencyNumberTextView'", TextView.class);
        target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);
        target.addingDateTextView = Utils.findRequiredViewAsType(source, R.id.addingDateTextView, "field 'addingDateTextView'", TextView.class);
        // One lookup serves both the field and the click listener; the description names both, so
        // a failure message shows where the view was needed.
        view = Utils.findRequiredView(source, R.id.confirmAddingInternalAccountButton, "field 'confirmButton' and method 'onContinueClick'");
        target.confirmButton = Utils.castView(view, R.id.confirmAddingInternalAccountButton, "field 'confirmButton'", LoadingButton.class);
        // Kept in a separate field so unbind can still remove the listener after
        // target.confirmButton has been nulled.
        confirmButtonView = view;
        // DebouncingOnClickListener ignores repeated taps that arrive before it re-enables itself,
        // so a quick double tap starts one confirm rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        AggregationConfirmInternalAccountActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.agencyNumberTextView = null;
        target.accountNumberTextView = null;
        target.addingDateTextView = null;
        target.confirmButton = null;

        // Removing the listener stops the button from keeping the anonymous listener, and through
        // it the activity, reachable.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
