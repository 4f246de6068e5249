/*
 * Binds and releases the three views of ProCardsHeaderFragment for ButterKnife. The constructor
 * looks up each id in the source view and fails if a view is missing or of the wrong type. unbind
 * clears the fields and the target, so a binding can be released only once.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class ProCardsHeaderFragment_ViewBinding implements Unbinder {
    public ProCardsHeaderFragment target;

    public ProCardsHeaderFragment_ViewBinding(ProCardsHeaderFragment target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.progressBarLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressBarLayout'");
    }

    @Override
    public void unbind() {
        ProCardsHeaderFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
        target.viewPager = null;
        target.progressBarLayout = null;
    }
}
