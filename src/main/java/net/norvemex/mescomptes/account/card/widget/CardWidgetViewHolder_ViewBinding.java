/*
 * Wires CardWidgetViewHolder to its views. The constructor looks up viewFlipper and
 * widgetErrorButton in the source view, failing if either is missing, and sets a debouncing
 * listener that calls retry; unbind undoes this once.
 */
package net.norvemex.mescomptes.account.card.widget;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardWidgetViewHolder_ViewBinding implements Unbinder {
    public CardWidgetViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View widgetErrorButton;

    public CardWidgetViewHolder_ViewBinding(final CardWidgetViewHolder target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        View view;
        view = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
        widgetErrorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry();
            }
        });
    }

    @Override
    public void unbind() {
        CardWidgetViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;

        widgetErrorButton.setOnClickListener(null);
        widgetErrorButton = null;
    }
}
