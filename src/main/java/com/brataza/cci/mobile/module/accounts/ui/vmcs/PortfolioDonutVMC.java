/*
 * Shows a two-page pager of portfolio donut charts whose pages all share one
 * PortFolioDonutController. onCreateView inflates the layout, builds the controller, hands it the
 * chart header view and a callback that shows or hides the no-data message, and only then binds
 * the pager and indicator through init(). Each page selection updates the phone-only header title
 * and sends a swipe-direction event to analytics, using prePosition as the only state kept between
 * selections. A shell event carrying an account number makes the controller request the chart data
 * and then the header data for that account.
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
import com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut.PortfolioDonutHeaderView;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.PortfolioChartResponse;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;
import java.util.Map;

public class PortfolioDonutVMC extends BaseVmc {

    public AnalyticsHook analyticsHook;

    public ViewPager pager;
    public CCIPagerCircleIndicator indicator;
    public TextView noDataText;
    /**
     * Created in onCreateView and used by the header view, the data callback, both page fragments
     * and onEvent, so onEvent expects onCreateView to have run first.
     */
    public PortFolioDonutController donutController;
    public CCITextView smartPhoneHeader;
    /**
     * Index of the last selected page, starting at page 0; onPageSelected compares the new index
     * with it to choose the swipe direction and then overwrites it.
     */
    public int prePosition = 0;

    private void init() {
        this.initPager();
    }

    /**
     * Expects pager, indicator and donutController to be assigned already, because the adapter
     * hands donutController to each page fragment it builds.
     */
    private void initPager() {
        // The child fragment manager keeps the page fragments nested inside this fragment's own
        // lifecycle.
        PagerAdapter adapter = new PagerAdapter(
                this.getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Resources res = PortfolioDonutVMC.this.getResources();
                boolean isTablet = CCConfig.isTablet();
                String titresString = res
                        .getString(R.string.cci_portfolio_piechart_header_titres);
                String categoriesString = res
                        .getString(R.string.cci_portfolio_piechart_header_categories);
                // smartPhoneHeader is only looked up on phones, so tablets skip the title change;
                // on phones page 0 shows the titres string and any other page shows the categories
                // string.
                if (!isTablet) {
                    if (position == 0) {
                        PortfolioDonutVMC.this.smartPhoneHeader
                                .setText(titresString);
                    } else {
                        PortfolioDonutVMC.this.smartPhoneHeader
                                .setText(categoriesString);
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("VMC_NAME", "Portfolio");
                params.put("ELEMENT_NAME", "PieChartDetails");
                // Example: moving from page 0 to 1 logs SwipeRight and moving from 1 back to 0
                // logs SwipeLeft; an unchanged index also takes the else branch. Both branches
                // store the new index.
                if (PortfolioDonutVMC.this.prePosition < position) {
                    params.put("ACTION_NAME", "SwipeRight");
                    PortfolioDonutVMC.this.prePosition = position;
                } else {
                    params.put("ACTION_NAME", "SwipeLeft");
                    PortfolioDonutVMC.this.prePosition = position;
                }
                // analyticsHook is fetched at the start of onCreateView, before the pager can
                // report a selection.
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
     * A null response shows the no-data message; a later non-null response hides it again.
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
     * The order matters: the views are looked up first, then the controller is built and wired,
     * and init() runs last so the adapter never sees a null controller.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        View view = inflater.inflate(R.layout.cci_portfolio_pager, container, false);
        this.pager = (ViewPager) (view.findViewById(R.id.cci_don_pager));
        this.indicator = (CCIPagerCircleIndicator) view.findViewById(R.id.cci_don_circle_page_indicator);
        this.noDataText = (TextView) view.findViewById(R.id.cci_don_txt_message);

        PortfolioDonutHeaderView portfolioDonutHeaderView = (PortfolioDonutHeaderView) view.findViewById(R.id.layout_header_chart);
        this.donutController = new PortFolioDonutController(getActivity());
        donutController.setHeaderView(portfolioDonutHeaderView);
        // Every response from the controller goes to onDataChanged, which toggles the no-data
        // message.
        donutController.setResponseReceived(new PortFolioDonutController.ResponseReceived() {
            @Override
            public void dataChanged(PortfolioChartResponse response) {
                PortfolioDonutVMC.this.onDataChanged(response);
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
            // Both pages get the same controller; only the flag differs, true for page 0 and false
            // for page 1.
            boolean zeroPosition = position == 0;
            return PortfolioChartVmc.instantiate(PortfolioDonutVMC.this.donutController, zeroPosition);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, and onPageSelected treats every non-zero index as the second
            // page.
            return 2;
        }
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {
        // Only the account-number event is handled, and its name is matched ignoring case.
        // ACCOUNT_NO is cast to String, so a value of another type throws ClassCastException. The
        // chart request is sent before the header request, both for the same sub-account.
        String evtName = shellEvent.getEventName();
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
