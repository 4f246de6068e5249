/*
 * Shows a list of agenda events, either company events or economic (market) events, depending on
 * the "EVENT_TYPE" argument. onCreateView reads that argument and wires the views, so
 * isCompanyAgenda is set before anything else runs. Each onResume asks the overviews service
 * provider for a task, starts it and posts a show-spinner event; onPause stops whichever tasks
 * exist. The task answers through one of two callbacks, which map the business models to
 * EventSourceVm rows and either bind them to the list or reveal the no-data label. Spinner
 * visibility is driven only by Bundles sent on the "event.marketoverview.ui" channel.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.response.CompanyEventSourceBM;
import com.melretix.service.model.business.response.MarketEventSourceBM;
import com.brataza.cci.mobile.module.marketoverview.data.messaging.CCUIEvent;
import com.brataza.cci.mobile.module.marketoverview.models.EventSourceVm;
import com.brataza.cci.mobile.module.marketoverview.ui.adapter.EventSourceAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class CCAgendaFragment extends BaseVmc {

    public static final String TAG = CCAgendaFragment.class.getSimpleName();
    public CCITextView tvNoData;
    public CCITextView tvNoMdData;
    public ListView listView;
    public boolean isCompanyAgenda;
    public Task companyEventSourceTask;
    public Task marketEventSourceTask;
    public CCITextView tvEmptyView;
    public int headerText;
    public OverviewsServiceProvider serviceProvider;

    /**
     * Handles company results: an error logs and shows the no-data label, a non-empty list is
     * mapped and bound, and an empty list shows the no-data label.
     */
    public final RequestCallback<List<CompanyEventSourceBM>> companyEventSourceCallback = new RequestCallback<List<CompanyEventSourceBM>>() {
        @Override
        public void onError(MarketDataServiceException e) {
            LogProvider.logger.e(TAG, "MarketDataServiceException :" + e.toString());
            showNoData();
        }

        @Override
        public void onDataChanged(List<CompanyEventSourceBM> data) {
            // A null list matches neither branch, so the view is left unchanged and no
            // hide-spinner event is posted.
            if (data != null && data.size() > 0) {
                List<EventSourceVm> results = transformCompanyEventSourceData(data);
                bindData(results);
            } else if (data != null && data.size() == 0) {
                showNoData();
            }
        }
    };

    /**
     * Same decision logic as the company callback, but rows are built by
     * formatMarketEventSourceData, which formats the timestamps.
     */
    public final RequestCallback<List<MarketEventSourceBM>> marketEventSourceCallback = new RequestCallback<List<MarketEventSourceBM>>() {
        @Override
        public void onError(MarketDataServiceException e) {
            LogProvider.logger.e(TAG, "MarketDataServiceException :" + e.toString());
            showNoData();
        }

        @Override
        public void onDataChanged(List<MarketEventSourceBM> data) {
            if (data != null && data.size() > 0) {
                List<EventSourceVm> resultSet = formatMarketEventSourceData(data);
                bindData(resultSet);
            } else if (data != null && data.size() == 0) {
                showNoData();
            }
        }
    };

    /**
     * Copies fields one to one. The date string is passed through as delivered, and no time or
     * economy flag is set, unlike the market mapping.
     */
    private List<EventSourceVm> transformCompanyEventSourceData(List<CompanyEventSourceBM> eventSourceBM) {
        List<EventSourceVm> result = new ArrayList<>();
        EventSourceVm vm;
        for (CompanyEventSourceBM bm : eventSourceBM) {
            vm = new EventSourceVm();
            vm.setDateString(bm.getDateEvent());
            vm.setDetails(bm.getCompanyName());
            vm.setEventType(bm.getEventType());
            vm.setLogoUrl(bm.getLogoUrl());
            result.add(vm);
        }
        return result;
    }

    private List<EventSourceVm> formatMarketEventSourceData(List<MarketEventSourceBM> list) {
        List<EventSourceVm> result = new ArrayList<>();
        // One formatter is built for the whole loop from the configured date-without-time pattern
        // and the device's default locale.
        DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(Config.getInstance().getDefaultDateWithoutTimeFormat(), Locale.getDefault());
        for (MarketEventSourceBM bm : list) {
            EventSourceVm vm = new EventSourceVm();
            // getEventDateTime must hold a numeric string, since Long.parseLong throws
            // NumberFormatException otherwise and nothing here catches it. The value is treated as
            // seconds and passed through convertSecondsToMillis before building the Date.
            long checkTime = Long.parseLong(bm.getEventDateTime());
            Date date = new Date(DateFormatterUtil.convertSecondsToMillis(checkTime));
            // Date and time are both rendered in UTC rather than the device zone, so the shown day
            // and hour follow UTC.
            String _str_date = dateFormatter.format(date, TimeZone.getTimeZone("UTC"));
            String _str_time = DefaultTimeFormatterWithHourMinute.INSTANCE.format(date, TimeZone.getTimeZone("UTC"));
            // The economy flag marks the row as a market event. The subcategory name fills both
            // the details and the event type.
            vm.setEconomy(true);
            vm.setTime(_str_time);
            vm.setDateString(_str_date);
            vm.setDetails(bm.getSubcategoryDeliveryName());
            vm.setEventType(bm.getSubcategoryDeliveryName());
            vm.setLogoUrl(bm.getLogoUrl());
            result.add(vm);
        }
        return result;
    }

    /**
     * Binds data to the view
     */
    private void bindData(List<EventSourceVm> data) {
        // Clears both no-data labels first, so an earlier showNoData result does not stay visible
        // over a fresh list.
        tvNoData.setVisibility(View.GONE);
        tvNoMdData.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            // Results can arrive after the fragment is detached, when getActivity would have no
            // context to give the adapter. The method then returns before posting the hide-spinner
            // event.
            if (!isAdded()) {
                return;
            }
            EventSourceAdapter adapter = new EventSourceAdapter(getActivity(),
                    R.layout.cci_market_overview_appointments_list_item, data);
            listView.setAdapter(adapter);
        } else {
            listView.setEmptyView(tvEmptyView);
        }
        postEvent(CCUIEvent.UI_EVENT_TYPE.HIDE_SPINNING_WHEEL);
    }

    /**
     * The args must contain "EVENT_TYPE" handling in mind: onCreateView calls getArguments()
     * without a null check, so a null Bundle fails there.
     */
    public static CCAgendaFragment newInstance(Bundle args) {
        CCAgendaFragment fragment = new CCAgendaFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_market_overview_appointments_mainview, container, false);
        String type = this.getArguments().getString("EVENT_TYPE");
        // Matches "Company" case-insensitively. Any other value, or a missing key, selects the
        // economic agenda.
        isCompanyAgenda = type != null && type.equalsIgnoreCase("Company");
        // Must run after isCompanyAgenda is set, because initView picks the header text from it.
        initView(view);

        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width always fills the parent. Height fills the parent only on phones, while tablets
        // keep the height from the inflated layout.
        if (!CCConfig.isTablet()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        view.setLayoutParams(layoutParams);
        // Each created view gets a freshly generated id.
        view.setId(CCUtils.generateViewId());
        return view;
    }

    private void initView(View view) {
        tvNoData = (CCITextView) view.findViewById(R.id.cci_mo_no_data);
        tvNoMdData = (CCITextView) view.findViewById(R.id.cci_mo_md_nt_available);
        listView = (ListView) view.findViewById(R.id.cc_appointments_listview);
        // This android.R.id.empty label is what bindData installs as the list's empty view.
        tvEmptyView = (CCITextView) view.findViewById(android.R.id.empty);
        listView.setDivider(null);
        CCITextView headerTv = (CCITextView) view.findViewById(R.id.cc_appointments_header_text);
        if (isCompanyAgenda) {
            headerText = R.string.cci_company_dates;
        } else {
            headerText = R.string.cci_economic_dates;
        }
        headerTv.setText(headerText);
    }

    /**
     * The event type travels serialized under the "UI_EVENT_TYPE" key.
     */
    private void postEvent(CCUIEvent.UI_EVENT_TYPE loadingType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UI_EVENT_TYPE", loadingType);
        ServiceHelper.sendEvent("event.marketoverview.ui", bundle);
    }

    /**
     * Subscribed to the event bus, but incoming events are ignored.
     */
    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with onResume, which creates and starts new tasks, so a paused
        // fragment does not keep fetching.
        stopTasks();
    }

    private void stopTasks() {
        if (companyEventSourceTask != null) {
            companyEventSourceTask.stop();
        }
        if (marketEventSourceTask != null) {
            marketEventSourceTask.stop();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new task is requested on every resume, so data reloads each time the fragment returns
        // to the foreground.
        initAndStartTask();
        postEvent(CCUIEvent.UI_EVENT_TYPE.SHOW_SPINNING_WHEEL);
    }

    private void initAndStartTask() {
        // The provider is looked up once and reused on later resumes.
        if (serviceProvider == null) {
            serviceProvider = ServiceFactory.getInstance().getOverviewsServiceProvider();
        }

        if (isCompanyAgenda) {
            companyEventSourceTask = serviceProvider.getCompanyEventSource(companyEventSourceCallback);
            startCompanyEventSourceTask();
        } else {
            marketEventSourceTask = serviceProvider.getMarketEventSource(marketEventSourceCallback);
            startMarketEventSourceTask();
        }
    }

    private void startMarketEventSourceTask() {
        if (marketEventSourceTask != null) {
            marketEventSourceTask.start();
        }
    }

    private void startCompanyEventSourceTask() {
        if (companyEventSourceTask != null) {
            companyEventSourceTask.start();
        }
    }

    /**
     * Only reveals the label and hides the spinner. Any adapter already set on the list is left in
     * place.
     */
    public void showNoData() {
        tvNoData.setVisibility(View.VISIBLE);
        postEvent(CCUIEvent.UI_EVENT_TYPE.HIDE_SPINNING_WHEEL);
    }
}
