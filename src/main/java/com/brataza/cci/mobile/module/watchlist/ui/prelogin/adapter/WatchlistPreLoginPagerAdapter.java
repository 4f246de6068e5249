package com.brataza.cci.mobile.module.watchlist.ui.prelogin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.service.model.SortByType;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.WatchlistPreLoginPage;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.WatchlistPreLoginPageListener;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.model.WatchlistItemDetailsVm;

import java.util.List;

/**
 * Custom Pager Adapter for watchlist pre login details.
 */

public class WatchlistPreLoginPagerAdapter extends PagerAdapter implements WatchlistPreLoginPageListener {

    /**
     * Page counts fix the size of pages in the constructor; getCount depends on them.
     */
    public static final int NO_OF_PAGES_TAB = 1;
    public static final int NO_OF_PAGES_PHONE = 2;

    public Context mContext;

    public WatchlistPreLoginPageListener preLoginPageListener;

    /**
     * Slots stay null until ViewPager instantiates them; the loops below skip nulls.
     */
    public WatchlistPreLoginPage[] pages;

    public WatchlistPreLoginPagerAdapter(Context context) {
        this.mContext = context;

        if (CCConfig.isTablet()) {
            pages = new WatchlistPreLoginPage[NO_OF_PAGES_TAB];
        } else {
            pages = new WatchlistPreLoginPage[NO_OF_PAGES_PHONE];
        }
    }

    public void setPreLoginPageListener(WatchlistPreLoginPageListener listener) {
        this.preLoginPageListener = listener;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return pages.length;
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WatchlistPreLoginPage pageView = new WatchlistPreLoginPage(mContext, container, position);
        pageView.setPreLoginPageListener(this);
        // The page is stored by position so later broadcasts reach the page currently shown.
        // destroyItem does not clear the slot, so it keeps the removed page.
        pages[position] = pageView;
        container.addView(pageView);
        return pageView;
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by instantiateItem(ViewGroup, int). This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object
     * <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key object, so identity comparison is enough.
        return view == object;
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Syncs the header of all pages and forwards the update to the registered listener.
     *
     * @param watchlistIdentifier Unique watchlist id.
     * @param sortBy              Sort order.
     */
    @Override
    public void updateWatchlist(String watchlistIdentifier, SortByType sortBy) {
        // Each page's header is synced before the outer listener is told, so both pages show the
        // same watchlist and sort order. preLoginPageListener must be set first.
        for (WatchlistPreLoginPage page : pages) {
            if (page != null) page.syncHeader(watchlistIdentifier, sortBy);
        }
        preLoginPageListener.updateWatchlist(watchlistIdentifier, sortBy);
    }

    /**
     * Method to show the progress bar when presenter start processing the fetch request for
     * watchlist data.
     */
    public void showProgress() {
        for (WatchlistPreLoginPage page : pages) {
            if (page != null) page.showProgress();
        }
    }

    /**
     * Method called when there is no data exists for pre-login watchlist data fetch request.
     */
    public void onNoData() {
        for (WatchlistPreLoginPage page : pages) {
            if (page != null) page.onNoData();
        }
    }

    /**
     * Method called when there is error during pre-login watchlist data fetch request.
     */
    public void onError() {
        for (WatchlistPreLoginPage page : pages) {
            if (page != null) page.onError();
        }
    }

    /**
     * Method to update the pre-login watchlist view pager after pre-login watchlist
     * data fetch success.
     *
     * @param data List of pre-login watchlist items.
     */
    public void onUpdate(List<WatchlistItemDetailsVm> data) {
        for (WatchlistPreLoginPage page : pages) {
            if (page != null) page.onUpdate(data);
        }
    }

}
