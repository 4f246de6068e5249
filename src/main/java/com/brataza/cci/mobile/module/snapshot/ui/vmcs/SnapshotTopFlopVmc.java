/*
 * Shows a ranked list of top or flop securities for one notation, loaded through a snapshot
 * service task. onCreate takes the security and the top/flop identifier from a cached top event,
 * else a cached flop event, else the arguments. onCreateView builds the list and its header and
 * creates the task, whose callback fills the adapter or shows a message. The lifecycle and
 * visibility callbacks start and stop that one stored task, and a query-started event replaces it
 * with a task for a new security. Tapping a row opens the snapshot navigation screen for that
 * row's security.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.core.widgets.adapters.OptimizedArrayAdapter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.request.MarketOverviewRequestBm;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

public class SnapshotTopFlopVmc extends BaseVmc {

    public static final String TAG = SnapshotTopFlopVmc.class.getSimpleName();
    /**
     * Request watchlist names: an identifier equal to "indiceTop" sends TOP, and any other
     * identifier sends FLOP.
     */
    public static final String WATCHLIST_NAME_TOP = "TOP";
    public static final String WATCHLIST_NAME_FLOP = "FLOP";
    /**
     * Passed to setSignedValueAndState when a row's percentage cell is first set up.
     */
    public static final String PERCENTAGE_SYMBOL = "%";
    public CCSecurity security;
    public TextView noDataView;
    public View widgetLoadingProgress;
    public String topFlopIdentifier;
    /**
     * Built once by initTopFlopTask and then reused by every start and stop. Only a query-started
     * event sets it back to null, which lets initTopFlopTask build a replacement.
     */
    public Task snapshotTopFlopTask;
    public TopFlopArrayAdapter topFlopAdapter;
    public ListView listView;

    /**
     * The bundle should carry "SECURITY" and "identifier", because onCreate reads them when no
     * cached top/flop event exists.
     */
    public static SnapshotTopFlopVmc newInstance(Bundle bundle) {

        SnapshotTopFlopVmc widgetFragment = new SnapshotTopFlopVmc();
        widgetFragment.setArguments(bundle);
        return widgetFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting in onResume keeps the task running only while the screen is
        // in the foreground.
        stopTopFlopTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        // The cached top event wins over the flop event. Each entry is cleared after it is read,
        // so a later create falls back to the next source or to the arguments.
        if (cacheHook.query("module.snapshot.topflopTopIdentiferSnapshot") != null) {
            this.security = (CCSecurity) cacheHook.query("module.snapshot.topflopTopIdentiferSnapshot").getSerializable("SECURITY");
            this.topFlopIdentifier = cacheHook.query("module.snapshot.topflopTopIdentiferSnapshot").getString("identifier");
            //Clear cached event from storage
            cacheHook.clearStorage("module.snapshot.topflopTopIdentiferSnapshot");
        } else if (cacheHook.query("module.snapshot.topflopFlopIdentiferSnapshot") != null) {
            this.security = (CCSecurity) cacheHook.query("module.snapshot.topflopFlopIdentiferSnapshot").getSerializable("SECURITY");
            this.topFlopIdentifier = cacheHook.query("module.snapshot.topflopFlopIdentiferSnapshot").getString("identifier");
            //Clear cached event from storage
            cacheHook.clearStorage("module.snapshot.topflopFlopIdentiferSnapshot");
        } else {
            this.security = (CCSecurity) getArguments().getSerializable("SECURITY");
            this.topFlopIdentifier = getArguments().getString("identifier");
        }
        // The adapter exists before the view does, so onCreateView, the callback and onEvent can
        // all use it.
        topFlopAdapter = new TopFlopArrayAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cci_snapshot_widget_list, container, false);
        initializeUI(view);
        // Runs after initializeUI because the callback updates noDataView and
        // widgetLoadingProgress. The task is only created here; onResume or setUserVisibleHint
        // starts it.
        initTopFlopTask();
        listView.setAdapter(topFlopAdapter);
        topFlopAdapter.enableScrollListener(listView);

        return view;
    }

    private void initializeUI(View view) {

        noDataView = (TextView) view.findViewById(R.id.emp);
        listView = (ListView) view.findViewById(R.id.snap_data_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The header takes list position 0, so tapping the first data row gives position 1, which
        // maps to adapter index 0.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // position 0 is the header row
                drillDownSnapShot(topFlopAdapter.getDataSource().get(position - 1));
            }
        });

        // The match is exact and case-sensitive, so any identifier other than "indiceTop" gets the
        // flop message and header. The header is added as non-selectable.
        if (topFlopIdentifier.equals("indiceTop")) {
            noDataView.setText(getActivity().getResources().getString(R.string.cci_no_tops_value));
            listView.addHeaderView(getTopHeaderView(true), null, false);
        } else {
            noDataView.setText(getActivity().getResources().getString(R.string.cci_no_flops_value));
            listView.addHeaderView(getTopHeaderView(false), null, false);
        }
        widgetLoadingProgress = view.findViewById(R.id.snap_widget_small_progress);
        // When offline the progress view stays hidden, and the server-unavailable text replaces
        // the no-data text set just above.
        if (CCUtils.isNetworkAvailable()) {
            widgetLoadingProgress.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(R.string.cci_md_sever_n_a);
        }
    }

    private void initTopFlopTask() {

        final String idNotation = security.getIdNotation();
        // With no notation no task is built, so startTopFlopTask and stopTopFlopTask do nothing
        // until a later call finds one.
        if (idNotation == null) {
            return;
        }
        // Repeat calls, such as a recreated view or a visibility change, keep the existing task
        // instead of building a second one.
        if (snapshotTopFlopTask == null) {
            final SnapshotServiceProvider snapshotServiceProvider = ServiceFactory.getInstance()
                    .getSnapshotServiceProvider();

            RequestCallback<List<SecurityInformation>> callback = new RequestCallback<List<SecurityInformation>>() {
                // Hides the progress view, empties the list and shows the generic error text in
                // place of the rows.
                @Override
                public void onError(MarketDataServiceException e) {
                    noDataView.setVisibility(View.VISIBLE);
                    widgetLoadingProgress.setVisibility(View.GONE);
                    topFlopAdapter.swapDataSource(null);
                    noDataView.setText(R.string.cci_unexpected_error_text);
                    LogProvider.logger.e(TAG, "getTopFlopDetails onError", e);
                }

                @Override
                public void onDataChanged(List<SecurityInformation> securityInformations) {

                    // The isAdded check skips all updates when the component is no longer
                    // attached, because the message text is read through getActivity.
                    if (isAdded()) {
                        // A null list and an empty list are handled the same way. Both show the
                        // top or flop no-data message, chosen by the same identifier test as in
                        // initializeUI.
                        if (null != securityInformations && securityInformations.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                            widgetLoadingProgress.setVisibility(View.GONE);
                            topFlopAdapter.swapDataSource(securityInformations);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            widgetLoadingProgress.setVisibility(View.GONE);
                            if (topFlopIdentifier.equals("indiceTop")) {
                                noDataView.setText(getActivity().getResources().getString(R.string.cci_no_tops_value));
                            } else {
                                noDataView.setText(getActivity().getResources().getString(R.string.cci_no_flops_value));

                            }

                        }
                    }

                }
            };
            MarketOverviewRequestBm overviewRequestBm = new MarketOverviewRequestBm();
            // The request carries the watchlist name and the notation. The returned task is stored
            // so the lifecycle methods can start and stop it.
            String watchlistName = topFlopIdentifier.equals("indiceTop") ? WATCHLIST_NAME_TOP : WATCHLIST_NAME_FLOP;
            overviewRequestBm.setWatchlistName(watchlistName);
            overviewRequestBm.setReqParam(idNotation);
            snapshotTopFlopTask = snapshotServiceProvider.getTopFlopDetails(overviewRequestBm,callback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery once the view is gone. The task field is kept, so a new view reuses the
        // same task.
        stopTopFlopTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the task if one was built. When the notation was null there is none, and this
        // does nothing.
        startTopFlopTask();
    }

    private void startTopFlopTask() {

        if (snapshotTopFlopTask != null) {
            snapshotTopFlopTask.start();
        }
    }

    private void stopTopFlopTask() {
        if (snapshotTopFlopTask != null) {
            snapshotTopFlopTask.stop();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent cciEvent) {

        // The name is compared case-insensitively, and any other event is ignored.
        if (cciEvent.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            // Puts the screen back into its loading state, with no rows, the message hidden and
            // progress shown, before the new query runs.
            noDataView.setVisibility(View.GONE);
            topFlopAdapter.swapDataSource(null);
            widgetLoadingProgress.setVisibility(View.VISIBLE);
            stopTopFlopTask();
            snapshotTopFlopTask = null;
            // A null bundle leaves the previous security in place, so the rebuilt task queries the
            // old notation again.
            initSecurityFromBundle(cciEvent.getBundle());
            // initTopFlopTask only builds a task when the field is null, so the previous task is
            // cleared above and a task for the new notation is what startTopFlopTask starts.
            initTopFlopTask();
            startTopFlopTask();
        }
    }

    private void initSecurityFromBundle(Bundle bundle) {
        if (bundle != null) {
            this.security = (CCSecurity) bundle.getSerializable("SECURITY");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The task runs only when the component is both resumed and visible. Any other combination
        // stops it.
        boolean visible = getUserVisibleHint();

        if (isResumed() && visible) {
            // Builds the task here if none exists yet, for example when the earlier attempt found
            // no notation.
            if (snapshotTopFlopTask == null) {
                initTopFlopTask();
            }
            startTopFlopTask();
        } else {
            stopTopFlopTask();
        }

    }

    /**
     * Rows are recycled, and each inflated row keeps its ViewCache in the view tag.
     */
    public class TopFlopArrayAdapter extends OptimizedArrayAdapter<SecurityInformation> {

        public TopFlopArrayAdapter(Context context) {
            super(context, R.layout.cci_snapshot_topflop);
        }

        public void initializeUi(View view, ViewCache viewCache) {
            viewCache.securityName = (CCITextView) view.findViewById(R.id.snapshot_topflop_security_name);
            viewCache.performancePercent = (CCITextView) view.findViewById(R.id.snapshot_topflop_perfpercentage);
            // Runs once per inflated row rather than on every bind, because the setting stays on
            // the recycled view.
            CCITextViewUtils.setSignedValueAndState(viewCache.performancePercent, PERCENTAGE_SYMBOL, true);
            viewCache.performanceChange = (CCITextView) view.findViewById(R.id.snapshot_topflop_perfprice);
            viewCache.topFlopIndicator = (ImageView) view.findViewById(R.id.arrow_flop);
            viewCache.viewChild = (CCIListViewChild) view.findViewById(R.id.list_item_parent);
            view.setTag(viewCache);
        }

        @Override
        public View getViewImpl(int position, SecurityInformation securityInformation, View convertView, ViewGroup parent) {

            ViewCache viewCache;
            // A new row is inflated and its views cached. A recycled row gets its cache back from
            // the tag, so no lookups are repeated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.cci_snapshot_topflop, parent, false);
                viewCache = new ViewCache();
                initializeUi(convertView, viewCache);
            } else {
                viewCache = (ViewCache) convertView.getTag();
            }
            viewCache.securityName.setText(securityInformation.getShortName());
            BigDecimal perfPercent = securityInformation.getPerfSortPercent();
            // performanceChange holds the current price, not a change value. It is shown as the
            // formatted price joined with a space and the currency.
            BigDecimal performanceChange = securityInformation.getCurrentPrice();
            String currency = securityInformation.getCurrency();
            //Add change in percentage column
            if (null != perfPercent) {
                String perfPercentValue = CurrencyFormatter.priceValueFormatterWithDecimalDigits(perfPercent, 3, 2);
                viewCache.performancePercent.setText(perfPercentValue);
            } else {
                viewCache.performancePercent.setText(R.string.cci_nc);
            }

            if (null != performanceChange) {
                String divideWithFormatting = ServiceHelper.join(Formatter.quotesStandardFormatter(String.valueOf(performanceChange)), " ", currency);
                viewCache.performanceChange.setText(divideWithFormatting);
            } else {
                // A missing price also falls back to the cci_nc text.
                viewCache.performanceChange.setText(SnapshotTopFlopVmc.this.getResources().getString(R.string.cci_nc));
            }

            // The arrow is hidden on every row, whether the list is top or flop.
            viewCache.topFlopIndicator.setVisibility(View.GONE);
            viewCache.viewChild = (CCIListViewChild) convertView;
            // alternate row styles for even and odd positions
            if (position % 2 == 0) {
                viewCache.viewChild.changeState(1);
            } else {
                viewCache.viewChild.changeState(2);
            }
            return convertView;
        }

        public class ViewCache {
            public CCITextView securityName, performancePercent, performanceChange;
            public ImageView topFlopIndicator;
            public CCIListViewChild viewChild;
        }
    }

    /**
     * Builds a security from the row, passing the ISIN where the wkn variable is used, with "1"
     * and the notation repeated as the last arguments.
     */
    private void drillDownSnapShot(SecurityInformation securityInformation) {

        String idNotation = securityInformation.getIdNotation();
        String securityName = securityInformation.getShortName();
        String wkn = securityInformation.getIsin();

        CCSecurity securityToQuery = new CCSecurity(securityName, wkn, idNotation, "1", idNotation);
        Bundle bundle = ServiceHelper.createBundle("BUNDLE",securityToQuery);


        // The screen opens only for a valid notation other than "0" and a valid, non-empty name.
        // Otherwise the tap does nothing, although the bundle has already been built.
        if (Utils.isValidValue(idNotation) && !idNotation.equalsIgnoreCase("0")
                && Utils.isValidValue(securityName) && !securityName.equalsIgnoreCase("")) {

            ServiceHelper.openScreen("module.snapshot.snapshotnavigation", bundle);
        }
    }

    /**
     * Gives the Top Header Row View
     */
    private View getTopHeaderView(Boolean topSelect) {
        // Inflated with no parent, because addHeaderView attaches it to the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.cci_snapshot_common_header_with_sub_column_header, null);

        CCITextView headerTextView = (CCITextView) headerView.findViewById(R.id.widget_header_text);

        CCITextView headerDescriptionTextView = (CCITextView) headerView.findViewById(R.id.widget_header_description);
        // The description line is hidden, so the header shows only the title.
        headerDescriptionTextView.setVisibility(View.GONE);

        if (topSelect) {
            headerTextView.setText(getActivity().getResources().getString(R.string.cci_tops));
        } else {
            headerTextView.setText(getActivity().getResources().getString(R.string.cci_flops));
        }

        return headerView;
    }

    /**
     * Adds a non-selectable header row of column titles for name, intraday performance and price.
     */
    private void setHeader(ListView lv) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.cci_snapshot_topflop_header,
                null);


        CCITextView securityName = (CCITextView) view
                .findViewById(R.id.snapshot_topflop_header_security_name);
        CCITextView perfpercentage = (CCITextView) view
                .findViewById(R.id.snapshot_header_topflop_perfpercentage);
        CCITextView perfprice = (CCITextView) view
                .findViewById(R.id.snapshot_topflop_header_perfprice);

        securityName.setText(getActivity().getResources().getString(
                R.string.cci_snapshotHeader_name));
        perfpercentage.setText(getActivity().getResources().getString(
                R.string.cci_snapshotHeader_intradayPref));

        perfprice.setText(getActivity().getResources().getString(
                R.string.cci_snapshotHeader_price));

        lv.addHeaderView(view, null, false);
    }
}
