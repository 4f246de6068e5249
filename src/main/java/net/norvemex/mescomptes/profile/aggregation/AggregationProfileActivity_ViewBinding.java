/*
 * Connects the activity's layout views to its fields and click handlers, and undoes this on
 * unbind. The constructor looks up each view by id in the given root and casts it where a field
 * needs one. It then registers DebouncingOnClickListener instances that forward to the activity's
 * @OnClick methods; the two deactivate views share one handler, and so do the two add buttons. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls both the
 * activity's fields and this binding's references, and it may run only once.
 */
package net.norvemex.mescomptes.profile.aggregation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AggregationProfileActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind, and unbind uses that as its already-cleared flag.
     */
    public AggregationProfileActivity target;

    /**
     * This and the next four view fields exist only so unbind can detach the click listeners.
     */
    public View cguView;

    public View addOtherAccountView;

    public View addOtherAccountNoChildView;

    public View deactivateNoChildView;

    public View deactivateView;

    public AggregationProfileActivity_ViewBinding(final AggregationProfileActivity aggregationProfileActivity, View view) {
        this.target = aggregationProfileActivity;
        // A required lookup fails at once when the id is missing from the layout. The text names
        // the field for the error message.
        aggregationProfileActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        aggregationProfileActivity.rootViewFlipper = Utils.findRequiredViewAsType(view, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        aggregationProfileActivity.errorFrame = Utils.findRequiredViewAsType(view, R.id.errorFrame, "field 'errorFrame'", FrameLayout.class);
        // One lookup serves both the typed field and the click listener. The text names both of
        // them for the error message.
        View deactivateButton = Utils.findRequiredView(view, R.id.deactivateAggregationServiceTextView, "field 'deactivateTextView' and method 'onDeactivateAggregation'");
        aggregationProfileActivity.deactivateTextView = Utils.castView(deactivateButton, R.id.deactivateAggregationServiceTextView, "field 'deactivateTextView'", TextView.class);
        this.deactivateView = deactivateButton;
        // The debouncing listener drops rapid repeated taps, so double-tapping cannot open the
        // dialog twice.
        deactivateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aggregationProfileActivity.onDeactivateAggregation();
            }
        });
        View deactivateNoChildButton = Utils.findRequiredView(view, R.id.deactivateAggregationServiceNoChildTextView, "field 'deactivateNoChildTextView' and method 'onDeactivateAggregation'");
        aggregationProfileActivity.deactivateNoChildTextView = Utils.castView(deactivateNoChildButton, R.id.deactivateAggregationServiceNoChildTextView, "field 'deactivateNoChildTextView'", TextView.class);
        this.deactivateNoChildView = deactivateNoChildButton;
        deactivateNoChildButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aggregationProfileActivity.onDeactivateAggregation();
            }
        });
        View cguButton = Utils.findRequiredView(view, R.id.cguButton, "field 'cguButton' and method 'onCguClick'");
        aggregationProfileActivity.cguButton = Utils.castView(cguButton, R.id.cguButton, "field 'cguButton'", TextView.class);
        this.cguView = cguButton;
        cguButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aggregationProfileActivity.onCguClick();
            }
        });
        // The bank list container is only bound to a field and gets no click handler.
        aggregationProfileActivity.banksLinearLayout = Utils.findRequiredViewAsType(view, R.id.banksListLinearLayout, "field 'banksLinearLayout'", LinearLayout.class);
        // The add buttons get a listener but no activity field, which is why the text names only
        // the method.
        View addOtherAccountButton = Utils.findRequiredView(view, R.id.addOtherAccountButton, "method 'addAccountOnClick'");
        this.addOtherAccountView = addOtherAccountButton;
        addOtherAccountButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aggregationProfileActivity.addAccountOnClick();
            }
        });
        View addOtherAccountNoChildButton = Utils.findRequiredView(view, R.id.addOtherAccountNoChildButton, "method 'addAccountOnClick'");
        this.addOtherAccountNoChildView = addOtherAccountNoChildButton;
        addOtherAccountNoChildButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aggregationProfileActivity.addAccountOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        AggregationProfileActivity aggregationProfileActivity = this.target;
        // The first call clears everything and returns. Fields are nulled before the listeners are
        // removed, and no order between the two matters here.
        if (aggregationProfileActivity != null) {
            this.target = null;
            aggregationProfileActivity.toolbar = null;
            aggregationProfileActivity.rootViewFlipper = null;
            aggregationProfileActivity.errorFrame = null;
            aggregationProfileActivity.deactivateTextView = null;
            aggregationProfileActivity.deactivateNoChildTextView = null;
            aggregationProfileActivity.cguButton = null;
            aggregationProfileActivity.banksLinearLayout = null;
            this.deactivateView.setOnClickListener(null);
            this.deactivateView = null;
            this.deactivateNoChildView.setOnClickListener(null);
            this.deactivateNoChildView = null;
            this.cguView.setOnClickListener(null);
            this.cguView = null;
            this.addOtherAccountView.setOnClickListener(null);
            this.addOtherAccountView = null;
            this.addOtherAccountNoChildView.setOnClickListener(null);
            this.addOtherAccountNoChildView = null;
            return;
        }
        // Reached on any second unbind, since target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
