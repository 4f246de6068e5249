/*
 * Binds and unbinds the four views of TabletDashboardViewController. The constructor looks up each
 * view in source by its id and casts it to the field's type; Utils.findRequiredViewAsType throws
 * IllegalStateException when a view is absent, putting the quoted field name in the message.
 * unbind clears target first and then nulls the four fields.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public class TabletDashboardViewController_ViewBinding implements Unbinder {
    public TabletDashboardViewController target;

    public TabletDashboardViewController_ViewBinding(TabletDashboardViewController target, View source) {
        this.target = target;

        target.lastLoginDateTextView = Utils.findRequiredViewAsType(source, R.id.last_login_date_home, "field 'lastLoginDateTextView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_home, "field 'viewPager'", ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_home, "field 'pageIndicator'", CirclePageIndicator.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.home_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        TabletDashboardViewController target = this.target;
        // Because target is set to null below, a second unbind lands here and throws instead of
        // touching a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lastLoginDateTextView = null;
        target.viewPager = null;
        target.pageIndicator = null;
        target.viewFlipper = null;
    }
}
