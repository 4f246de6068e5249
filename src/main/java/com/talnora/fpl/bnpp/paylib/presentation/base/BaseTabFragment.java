/*
 * Base for a screen whose ViewPager and TabLayout are bound from a fixed layout and kept in step.
 * setupTabs installs the subclass's adapter and tabs and links pager and tabs in both directions.
 * currentTab records the last position chosen through selectTab or a tab tap. Loading hides the
 * whole tab area, and restoring content shows it again. This class never calls setupTabs itself,
 * so a subclass calls it once the views are bound.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talnora.fpl.bnpp.paylib.R;

import java.util.List;

/**
 * Use this class if you want to implement a TabLayout with child fragments
 *
 */

public abstract class BaseTabFragment extends BasePresenterFragment {
    public final static String TAG = BaseTabFragment.class.getSimpleName();

//<editor-fold desc="Tabs">
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;
//</editor-fold>

    @BindView(R.id.base_layout)
    public View baseLayout;

    /**
     * -1 means no tab has been chosen yet through selectTab or the tab listener.
     */
    public int currentTab = -1;

    public void selectTab(final int index) {
        viewPager.setCurrentItem(index);
        this.currentTab = index;
    }

    public void setupTabs() {
        final PagerAdapter adapter = createAdapter();

        viewPager.setAdapter(adapter);
        // Page swipes move the tab selection through this listener, while the tab listener added
        // below moves the pager, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        final List<TabLayout.Tab> createTabs = createTabs();
        if (createTabs != null) {
            for (final TabLayout.Tab tab : createTabs) {
                // Null entries in the returned list are skipped; a null list adds no tabs.
                if (tab != null) {
                    tabLayout.addTab(tab);
                }
            }
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) { // onTabSelected(TabLayout.Tab tab)
                viewPager.setCurrentItem(tab.getPosition());
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) { //  onTabUnselected(TabLayout.Tab tab)
                // pass
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) { //  onTabReselected(TabLayout.Tab tab)
                // Reselecting acts only when the recorded position differs from the tapped tab's,
                // so tapping the current tab again does nothing.
                if (currentTab != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                    currentTab = tab.getPosition();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // baseLayout is shown and hidden together with the loadable content, so the tab area
        // disappears while loading.
        baseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        baseLayout.setVisibility(View.GONE);
    }

    /**
     * Set your tabs
     *
     * @return list of tabs
     */
    public abstract List<TabLayout.Tab> createTabs();

    /**
     * Set your adapter
     * @return adapter
     */
    public abstract PagerAdapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_base_tab;
    }
}
