/*
 * Connects GreenDonutCardViewController's annotated fields to views found under a source view, and
 * clears them again. ButterKnife.bind(controller, view) looks this class up by its _ViewBinding
 * name and calls the constructor, which assigns all nine fields at once. unbind() can then be
 * called exactly once to drop those view references.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * View bindings of {@link GreenDonutCardViewController}.
 */
public class GreenDonutCardViewController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is also how a second unbind() is detected.
     */
    public GreenDonutCardViewController target;

    public GreenDonutCardViewController_ViewBinding(GreenDonutCardViewController target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted field description appears in that error.
        target.cardTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.card_title_linear_layout, "field 'cardTitleLinearLayout'", LinearLayout.class);
        target.donutCardViewFlipper = Utils.findRequiredViewAsType(source, R.id.donutCardViewFlipper, "field 'donutCardViewFlipper'", ViewFlipper.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textView, "field 'dateTextView'", TextView.class);
        target.legendContainer = Utils.findRequiredViewAsType(source, R.id.legendContainer, "field 'legendContainer'", LinearLayout.class);
        target.emptyCardTitleTextView = Utils.findRequiredViewAsType(source, R.id.empty_card_title, "field 'emptyCardTitleTextView'", TextView.class);
        target.emptyCardTitleInfoBulle = Utils.findRequiredViewAsType(source, R.id.empty_card_infobulle, "field 'emptyCardTitleInfoBulle'", ImageView.class);
        target.emptyCardDateTextView = Utils.findRequiredViewAsType(source, R.id.empty_card_date, "field 'emptyCardDateTextView'", TextView.class);
        target.emptyCardLayoutContainer = Utils.findRequiredViewAsType(source, R.id.empty_card_layout_container, "field 'emptyCardLayoutContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GreenDonutCardViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind() hit the exception above.
        this.target = null;

        // After this, controller methods that touch views throw NullPointerException until the
        // controller is bound again.
        target.cardTitleLinearLayout = null;
        target.donutCardViewFlipper = null;
        target.titleTextView = null;
        target.dateTextView = null;
        target.legendContainer = null;
        target.emptyCardTitleTextView = null;
        target.emptyCardTitleInfoBulle = null;
        target.emptyCardDateTextView = null;
        target.emptyCardLayoutContainer = null;

    }
}
