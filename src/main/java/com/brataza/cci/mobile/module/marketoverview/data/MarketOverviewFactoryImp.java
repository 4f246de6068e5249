/*
 * Builds the ordered list of content fragments that the market overview pager shows, choosing the
 * pages once at construction according to the form factor reported by CCConfig.isTablet(). Tablets
 * get two pages, with view types 1 and 4, and other devices get three, with view types 1, 2 and 3.
 * Each page is created by CCMarketOverviewContentData.newInstance from a Bundle that holds a view
 * type and a header string read from the application's resources. The pager reads the pages
 * through getFragment and getSize, so a pager position is the same as a list index.
 */
package com.brataza.cci.mobile.module.marketoverview.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.ui.screen.universal.CCMarketOverviewContentData;
import com.brataza.cci.mobile.module.marketoverview.ui.widgets.MarketOverviewPager;

import java.util.ArrayList;
import java.util.List;

public class MarketOverviewFactoryImp implements MarketOverviewPager.MarketOverviewFactory {
    /**
     * Filled only by the constructor, and list order is page order; the field is public, so any
     * outside change also changes what the pager shows.
     */
    public final List<Fragment> fragments = new ArrayList<Fragment>();

    public MarketOverviewFactoryImp() {
      // The header strings come from the application context held by ApplicationContextHolder, so
      // that holder must be set up before this factory is constructed.
      if (CCConfig.isTablet()) {
          Bundle bundle = new Bundle();
          bundle.putInt("CONTENT_VIEW_TYPE", 1);
          bundle.putString("CONTENT_HEADER", ApplicationContextHolder.getInstance().getApplicationContext().
                  getResources().getString(R.string.cci_marketoverview));
          fragments.add(CCMarketOverviewContentData.newInstance(bundle));
          Bundle dateBundle = new Bundle();
          // Tablets use a single combined dates page with view type 4 instead of the separate
          // economic and company date pages that phones get.
          dateBundle.putInt("CONTENT_VIEW_TYPE", 4);
          dateBundle.putString("CONTENT_HEADER", ApplicationContextHolder.getInstance().getApplicationContext().
                  getResources().getString(R.string.cci_dates));
          fragments.add(CCMarketOverviewContentData.newInstance(dateBundle));

        } else {
          Bundle mobileBundle1 = new Bundle();
          mobileBundle1.putInt("CONTENT_VIEW_TYPE", 1);
          mobileBundle1.putString("CONTENT_HEADER", ApplicationContextHolder.getInstance().getApplicationContext().
                  getResources().getString(R.string.cci_marketoverview));
          fragments.add(CCMarketOverviewContentData.newInstance(mobileBundle1));
          Bundle mobileBundle2 = new Bundle();
          mobileBundle2.putInt("CONTENT_VIEW_TYPE", 2);
          mobileBundle2.putString("CONTENT_HEADER", ApplicationContextHolder.getInstance().getApplicationContext().
                  getResources().getString(R.string.cci_economic_dates));
          fragments.add(CCMarketOverviewContentData.newInstance(mobileBundle2));
          Bundle mobileBundle3 = new Bundle();
          mobileBundle3.putInt("CONTENT_VIEW_TYPE", 3);
          mobileBundle3.putString("CONTENT_HEADER", ApplicationContextHolder.getInstance().getApplicationContext().
                  getResources().getString(R.string.cci_company_dates));
          fragments.add(CCMarketOverviewContentData.newInstance(mobileBundle3));
        }
    }

    @Override
    public Fragment getFragment(int position) {
        // Valid positions run from 0 to getSize() - 1; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getSize() {
        return fragments.size();
    }
}
