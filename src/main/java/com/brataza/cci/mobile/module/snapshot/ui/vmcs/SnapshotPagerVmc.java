package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.indicator.CCIPagerCircleIndicator;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.brataza.cci.mobile.module.snapshot.data.factory.CCSnaphotFactory;
import com.brataza.cci.mobile.module.snapshot.data.factory.impl.CCSnapshotSmartphoneFactoryImpl;
import com.brataza.cci.mobile.module.snapshot.data.factory.impl.CCSnapshotTabletFactoryImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.r;

/**
 * SnapshotPagerVmc extends {@link BaseVmc} and uses a viewpager to render the Cci Snapshot widgets.
 * The widgets come from a {@link CCSnaphotFactory} chosen according to the device.
 * {@link CCSnapshotSmartphoneFactoryImpl} is for small devices and {@link CCSnapshotTabletFactoryImpl} is for tablets
 */

public class SnapshotPagerVmc extends BaseVmc {
    public static final String TAG = "Pager";
    public ViewPager mPager;
    public PagerAdapter mWidgetPagerAdapter;
    public CCSecurity security;
    public SecurityInformation securityInformation;
    public Analytics analytics;
    public int prePosition = 0;
    /**
     * Creates new instance for the pager vmc
     * @param bundle bundle that needs to be passed
     * @return the created instance
     */
    public static SnapshotPagerVmc newInstance(Bundle bundle) {
        SnapshotPagerVmc snapshotPagerVmc = new SnapshotPagerVmc();
        snapshotPagerVmc.setArguments(bundle);
        return snapshotPagerVmc;
    }

    /**
     *Returns the height of current Device
     * @return integer value containing height of the device
     */
    public int getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.cci_snapshot_view_pager_layout, container, false);

        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        Bundle args = getArguments();
        security = (CCSecurity) args.getSerializable("SECURITY");
        securityInformation = (SecurityInformation) getArguments().getSerializable("SecurityInformation");

        // Look up the ViewPager.
        mPager = (ViewPager) rootView.findViewById(R.id.cc_snapshot_view_pager);
        // Stays 0 when the security carries no type, so the first enum constant is then used as
        // the type.
        int secIndex = 0;

        if (security.getSecurityType() != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric type string; nothing
            // here catches it, so it would fail view creation.
            secIndex = Integer.parseInt(security.getSecurityType());
        }
        CCSecTypeEnum secType = null;
        // An index outside the enum range is caught and logged, leaving secType null; the adapter
        // then has no factory and shows zero pages.
        try {
            secType = CCSecTypeEnum.values()[secIndex];
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Error", e);
        }
        // Child fragment manager is used because the pages are nested inside this fragment.
        mWidgetPagerAdapter = new WidgetFragmentAdapter(getChildFragmentManager(), secType, security, securityInformation);
        // Set the ViewPager's PagerAdapter so that it can display items
        mPager.setAdapter(mWidgetPagerAdapter);
        CCIPagerCircleIndicator mIndicator = (CCIPagerCircleIndicator) rootView.findViewById(R.id.cc_snapshot_view_pager_indicator);
        // The indicator is bound before its listener is set so it can drive page changes for this
        // pager.
        mIndicator.setViewPager(mPager);

        // Track the swipe direction in analytics
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Map<String, String> data = new HashMap<>();
                data.put("VMC_NAME", "Snapshot");
                data.put("ELEMENT_NAME", "Snapshot");
                // Direction is judged against the last selected page, not the scroll offset; for
                // example 2 to 3 is SwipeRight and 3 to 1 is SwipeLeft.
                if (prePosition < position) {
                    data.put("ACTION_NAME", "SwipeRight");
                    // prePosition is updated in both branches so the next selection compares
                    // against this one.
                    prePosition = position;
                } else {
                    data.put("ACTION_NAME", "SwipeLeft");
                    prePosition = position;
                }
                analytics.trackAction("tag", data);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    /**
     * For observable event from eventbus must override
     *
     * @param ccevent observable item
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent ccevent) {

    }

    /**
     * A pager adapter that takes its widget fragments from a device-specific factory.
     */
    public class WidgetFragmentAdapter extends r {
        /**
         * Stays null when the security type could not be resolved; getCount then reports zero.
         */
        public CCSnaphotFactory factory = null;

        public WidgetFragmentAdapter(FragmentManager fm, CCSecTypeEnum secType, CCSecurity security,SecurityInformation securityInformation) {
            super(fm);
            //assign based on  type of device
            if (secType != null) {
                if (CCConfig.isTablet()) {
                    this.factory = new CCSnapshotTabletFactoryImpl(secType, security,securityInformation);
                } else {
                    this.factory = new CCSnapshotSmartphoneFactoryImpl(secType, security,securityInformation);
                }
            }
        }

        @Override
        public int getCount() {
            if (factory != null)
                return factory.getSize();
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Not guarded for a null factory; the pager only asks for items when getCount is above
            // zero, which needs a factory.
            return factory.getFragment(position);
        }

    }

}
