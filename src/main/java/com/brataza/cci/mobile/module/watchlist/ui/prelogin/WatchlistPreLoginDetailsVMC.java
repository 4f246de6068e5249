/*
 * Fragment that shows the details of a watchlist before login: a header child fragment, a
 * ViewPager of pages, and a presenter that fetches watchlist items. onCreateView adds or reuses
 * the header and builds the pager adapter. Only when arguments exist does it read watchlistId and
 * create the presenter. onResume starts the fetch with the current sort and onPause stops it. The
 * presenter's results, empty replies and errors are passed on to the pager adapter. Sort requests
 * from the pages and the header's update click go through updateWatchlist, which restarts the
 * fetch and keeps the new sort for later resumes.
 */
package com.brataza.cci.mobile.module.watchlist.ui.prelogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.indicator.CCIPagerCircleIndicator;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.SortByType;
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.adapter.WatchlistPreLoginPagerAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.model.WatchlistItemDetailsVm;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.presenter.WatchlistPreLoginDetailsPresenter;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.view.WatchlistPreLoginDetailsView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * {@link BaseVmc} PreLogin details VMC
 */
public class WatchlistPreLoginDetailsVMC extends BaseVmc implements WatchlistPreLoginDetailsView, WatchlistPreLoginPageListener {

    /**
     * Lets loadPreLoginHeader find a header that already exists in the child fragment manager
     * instead of adding a second one.
     */
    public static final String FRAGMENT_TAG = "WATCHLIST_PRELOGIN_DETAILS_PAGE";
    /**
     * Default sort column, set by initView.
     */
    public static final String SECURITY_NAME= "name";

    public WatchlistPreLoginDetailsPresenter presenter;
    public WatchlistPreLoginVMC preLoginVMC;
    public WatchlistPreLoginPagerAdapter pagerAdapter;
    /**
     * Stays 0 when there are no arguments or the key is absent; onResume and updateWatchlist start
     * no fetch while it is 0.
     */
    public long watchlistId;
    public String sortColumn = "";
    public SortByType sortByType;

    /**
     * Events delivered here are ignored.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent cciEvent) {
    }

    /**
     * Initialize presenter
     */
    private void initPresenter() {
        // Without arguments the presenter stays null, and the resume, pause, update and destroy
        // paths then do nothing with it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String noDataTxt = getActivity().getString(R.string.cci_nc);
            String defaultDateStr = getActivity().getString(R.string.cci_default_date);
            watchlistId = bundle.getLong("KEY_WATCHLIST_ID", 0L);
            presenter = new WatchlistPreLoginDetailsPresenter(noDataTxt, defaultDateStr);
            // Attaches this fragment to the presenter as its view.
            presenter.onTakeView(this);
        }
    }

    /**
     * Initialize Views
     * @param view view object
     */
    private void initView(View view) {
        // The first onResume fetches with this default: ascending by name.
        sortByType = SortByType.ASCENDING;
        sortColumn = SECURITY_NAME;
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.cci_pre_login_watchlist_view_pager);
        final CCIPagerCircleIndicator pagerIndicator = (CCIPagerCircleIndicator) view.findViewById(R.id.cci_pre_login_watchlist_pager_indicator);

        // The page indicator is hidden on tablets and shown otherwise.
        if(CCConfig.isTablet()) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            pagerIndicator.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new WatchlistPreLoginPagerAdapter(getContext());
        // Lets the pages call updateWatchlist on this fragment when a column is sorted or the list
        // is pulled to refresh.
        pagerAdapter.setPreLoginPageListener(this);
        viewPager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewPager);
    }

    /**
     * Load the pre login header
     */
    private void loadPreLoginHeader() {
        FragmentManager fm = getChildFragmentManager();
        // A header restored by the fragment manager can already be present under the tag, so it is
        // looked up before a new one is created.
        preLoginVMC = (WatchlistPreLoginVMC) fm.findFragmentByTag(FRAGMENT_TAG);
        boolean isNewHeader = preLoginVMC == null;
        if (isNewHeader) {
            preLoginVMC = new WatchlistPreLoginVMC();
        }
        // Set whether the header is new or found, so the click always reaches this instance;
        // passing nulls keeps the current sort.
        preLoginVMC.setUpdateClickListener(() -> {
            pagerAdapter.showProgress();
            updateWatchlist(null , null) ;

        });
        if (isNewHeader) {
            Bundle bundle = new Bundle();
            // Flag set to false for the header placed in this screen.
            bundle.putBoolean("PRE_LOGIN_WATCHLIST_FOR_LOGIN_SCREEN", false);
            preLoginVMC.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            // The header is added only when it was not found by tag.
            transaction.add(R.id.cci_watchlist_pre_login_details_header_container, preLoginVMC, FRAGMENT_TAG);
            transaction.commit();
        }
    }

    /**
     * Start watchlist task
     */
    private void startWatchlistTask(SortByType sortByType , String sortColumn) {
        // The running task is stopped before the new request is set and started, so a single task
        // runs with the latest sort.
        WatchlistRequestBm requestBm = new WatchlistRequestBm(0L, null, sortByType, sortColumn);
        presenter.stopWatchlistTask();
        presenter.initRequestWatchlist(requestBm);
        presenter.startWatchlistTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_watchlist_pre_login_details, container, false);
        // The header's update listener uses pagerAdapter, which initView sets next; the listener
        // runs only on a later click.
        loadPreLoginHeader();
        initView(view);
        // The presenter is created here, before onResume, which needs it to start the fetch.
        initPresenter();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked because the presenter exists only when arguments were given.
        if (presenter != null)  {
            presenter.onViewDestroyed();
        }
    }

    @Override
    public void onError(MarketDataServiceException e) {
        if (pagerAdapter != null) {
            pagerAdapter.onError();
        }
    }

    @Override
    public void onNoDataAvailable() {
        if (pagerAdapter != null) {
            pagerAdapter.onNoData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stopWatchlistTask();
        }
    }

    @Override
    public void onResponseSuccess(List<WatchlistItemDetailsVm> watchlistItemDetailsVmList, String sortField) {
        if (pagerAdapter != null) {
            pagerAdapter.onUpdate(watchlistItemDetailsVmList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the fetch with the last sort used; onPause stops it.
        if (presenter != null && watchlistId != 0) {
            startWatchlistTask(sortByType, sortColumn);
        }
    }

    @Override
    public void updateWatchlist(String sortField, SortByType sortByType) {
        if (presenter != null && watchlistId != 0) {
            // A null argument keeps the stored value, so a pull-to-refresh sending (null, null)
            // refetches by "name" ascending after the defaults.
            if (sortField == null) {
                sortField = this.sortColumn;
            }
            if (sortByType == null) {
                sortByType = this.sortByType;
            }
            startWatchlistTask(sortByType , sortField);
            // The header is also asked to refresh its overview.
            if (preLoginVMC != null) {
                preLoginVMC.requestWatchlistOverview();
            }
            // Stored after the fetch starts, so the next onResume or null-argument call uses this
            // sort.
            this.sortColumn = sortField;
            this.sortByType = sortByType;
        }
    }
}
