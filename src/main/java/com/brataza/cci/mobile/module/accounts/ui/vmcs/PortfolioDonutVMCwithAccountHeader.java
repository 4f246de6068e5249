/*
 * Shows a two-page pager of portfolio donut charts backed by one shared PortFolioDonutController,
 * inflating a layout variant that includes an account header. Unlike the plain version, no chart
 * header view is passed to the controller; the controller only gets a callback that shows or hides
 * the no-data message. onCreateView wires the controller before init() binds the pager, because
 * the adapter passes the controller to each page. A page selection updates the phone header title
 * and reports the swipe direction, tracked through prePosition. An account-number shell event asks
 * the controller for chart data and then header data.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.indicator.CCIPagerCircleIndicator;
import com.brataza.cci.mobile.module.accounts.data.controller.donut.PortFolioDonutController;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.PortfolioChartResponse;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;
import java.util.Map;

public class PortfolioDonutVMCwithAccountHeader extends BaseVmc {

    public AnalyticsHook analyticsHook;

    public ViewPager pager;
    public CCIPagerCircleIndicator indicator;
    public TextView noDataText;
    /**
     * Assigned in onCreateView and shared by the data callback, both page fragments and onEvent,
     * so events must arrive after the view has been created.
     */
    public PortFolioDonutController donutController;
    public CCITextView smartPhoneHeader;
    /**
     * The last selected page index, starting at 0; it is compared with each new selection to label
     * the swipe and is then replaced.
     */
    public int prePosition = 0;

    private void init() {
        this.initPager();
    }

    /**
     * Expects pager, indicator and donutController to be set, since page fragments are built with
     * the controller.
     */
    private void initPager() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        PagerAdapter adapter = new PagerAdapter(
                this.getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Resources res = PortfolioDonutVMCwithAccountHeader.this.getResources();
                boolean isTablet = CCConfig.isTablet();
                String titresString = res
                        .getString(R.string.cci_portfolio_piechart_header_titres);
                String categoriesString = res
                        .getString(R.string.cci_portfolio_piechart_header_categories);
                // smartPhoneHeader exists only on phones, so tablets skip this branch; page 0 gets
                // the titres title and every other page the categories title.
                if (!isTablet) {
                    if (position == 0) {
                        PortfolioDonutVMCwithAccountHeader.this.smartPhoneHeader
                                .setText(titresString);
                    } else {
                        PortfolioDonutVMCwithAccountHeader.this.smartPhoneHeader
                                .setText(categoriesString);
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("VMC_NAME", "Portfolio");
                params.put("ELEMENT_NAME", "PieChartDetails");
                // Example: going from page 0 to page 1 logs SwipeRight and returning to 0 logs
                // SwipeLeft; an equal index is also logged as SwipeLeft, and the stored index is
                // updated either way.
                if (PortfolioDonutVMCwithAccountHeader.this.prePosition < position) {
                    params.put("ACTION_NAME", "SwipeRight");
                    PortfolioDonutVMCwithAccountHeader.this.prePosition = position;
                } else {
                    params.put("ACTION_NAME", "SwipeLeft");
                    PortfolioDonutVMCwithAccountHeader.this.prePosition = position;
                }
                // analyticsHook is already set by onCreateView when selections start arriving.
                analyticsHook.trackAction(getActivity(), "tag", params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Null response shows the no-data text; a later non-null response hides it again.
     */
    private void onDataChanged(PortfolioChartResponse response) {
        if (response == null) {
            if (this.noDataText != null) {
                this.noDataText.setVisibility(View.VISIBLE);
            }
        } else if (this.noDataText != null) {
            this.noDataText.setVisibility(View.GONE);
        }
    }

    public PortFolioDonutController getDonutController() {
        return donutController;
    }

    /**
     * Views are found first, then the controller is created and given its callback, and init()
     * comes last so the adapter receives a non-null controller.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        View view = inflater.inflate(R.layout.cci_portfolio_pagerwithaccountheader, container, false);
        this.pager = (ViewPager) (view.findViewById(R.id.cci_don_pager));
        this.indicator = (CCIPagerCircleIndicator) view.findViewById(R.id.cci_don_circle_page_indicator);
        this.noDataText = (TextView) view.findViewById(R.id.cci_don_txt_message);

        this.donutController = new PortFolioDonutController(getActivity());
        // Chart responses are passed on to onDataChanged to show or hide the no-data text.
        donutController.setResponseReceived(new PortFolioDonutController.ResponseReceived() {
            @Override
            public void dataChanged(PortfolioChartResponse response) {
                PortfolioDonutVMCwithAccountHeader.this.onDataChanged(response);
            }
        });

        this.init();

        // Init headder
        if (!CCConfig.isTablet()) {
            this.smartPhoneHeader = (CCITextView) view.findViewById(R.id.cci_sp_portfolio_chart_header_text_view);
            String titresString = this.getResources().getString(R.string.cci_portfolio_piechart_header_titres);
            if (titresString != null) {
                this.smartPhoneHeader.setText(titresString);
            }
        }

        return view;
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages share the controller; the flag is true only for page 0.
            boolean zeroPosition = position == 0;
            return PortfolioChartVmc.instantiate(PortfolioDonutVMCwithAccountHeader.this.donutController, zeroPosition);
        }

        @Override
        public int getCount() {
            // Always two pages, and the title logic treats any index other than 0 as the second
            // one.
            return 2;
        }
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {
        String evtName = shellEvent.getEventName();
        // Handles only the account-number event, compared ignoring case. The ACCOUNT_NO value is
        // cast to String, which throws for other types; the chart request is sent before the
        // header request.
        if (evtName != null && evtName.equalsIgnoreCase("event.accout.accountheader.accountno")) {
            Bundle bundle = shellEvent.getBundle();
            if (bundle != null) {
                String subAccountId = (String) bundle.get("ACCOUNT_NO");
                this.donutController.sendRequest(subAccountId, false);
                this.donutController.sendHeaderRequest(subAccountId);
            }
        }
    }
}
