/*
 * Binds a ConstraintLayout holding a Material TabLayout and a ViewPager; bind looks up both and
 * throws, naming whichever is missing first.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public final class TabbedViewPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabbedViewPagerBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * If tabLayout is absent, the message names R.id.tabLayout and viewPager is never searched;
     * otherwise i becomes R.id.viewPager before that lookup.
     */
    public static TabbedViewPagerBinding bind(View view) {
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
            if (viewPager != null) {
                // The two views are only stored; this class does not link the tabs to the pager.
                return new TabbedViewPagerBinding((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
