/*
 * Fills the toolbar, tab layout and view pager of a CardDetailActivity from its layout and clears
 * them on unbind, which may run only once.
 */
package net.norvemex.mescomptes.accountlist.cards.detail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fr.lorveto.android.common.cci.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  public CardDetailActivity target;

  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // toolbar and tabs use the imported common R class, while view_pager comes from the app's own
    // R class, so the layout must contain ids from both.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
