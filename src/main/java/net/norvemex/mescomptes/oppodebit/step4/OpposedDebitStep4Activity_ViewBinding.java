/*
 * Binds OpposedDebitStep4Activity's flipper, error container and number text view from its layout
 * via ButterKnife and routes the finish button to finishOnClick; unbind clears those fields and
 * the listener.
 */
package net.norvemex.mescomptes.oppodebit.step4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OpposedDebitStep4Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to reject a second call.
     */
    public OpposedDebitStep4Activity target;

    public View finishButton;

    public OpposedDebitStep4Activity_ViewBinding(OpposedDebitStep4Activity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type.
        target.opposedViewFlipper = Utils.findRequiredViewAsType(source, R.id.opposedDebitViewFlipper, "field 'opposedViewFlipper'", ViewFlipper.class);
        target.opposedDebitErrorView = Utils.findRequiredViewAsType(source, R.id.opposedDebitErrorView, "field 'opposedDebitErrorView'", ViewGroup.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitValidNumberTextView, "field 'numberTextView'", TextView.class);
        finishButton = Utils.findRequiredView(source, R.id.opposedDebitFinishButton, "method 'finishOnClick'");
        // Debounced, so quick repeated taps are filtered before reaching finishOnClick.
        finishButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        OpposedDebitStep4Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.opposedViewFlipper = null;
        target.opposedDebitErrorView = null;
        target.numberTextView = null;
        // The listener captures target; removing it frees that reference.
        finishButton.setOnClickListener(null);
        finishButton = null;
    }
}
