/*
 * Fragment widget that loads intraday quote change indicators for one security and lists them in
 * two columns. The security is taken once from a cache hook entry, which is then cleared, or else
 * from the fragment arguments. getTask builds a new service task whenever the security's id
 * notation changes and stops the old one. On a response, a leading date row is moved into the
 * header, rows with the two threshold ids are moved into a footer view, and the rest replace
 * indicatorList. The response and no-data handlers use thresholdIndicatorView without a null
 * check, so they rely on twoColumnTableInitialized having created it first.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.intradaysynthesis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.QuoteChangeIndicator;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.ui.components.ThresholdIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SnapshotIntradaySynthesisVmc extends SnapshotColumnOrRowListViewWidget {
    /**
     * Id of the row carrying the lower threshold; such rows are moved from the list into the
     * footer view.
     */
    public static final int ID_LOWER_THRESHOLD = 1002;
    /**
     * Id of the row carrying the upper threshold, handled the same way as the lower one.
     */
    public static final int ID_UPPER_THRESHOLD = 1001;
    /**
     * Label name, compared ignoring case, that marks the first row as the date row.
     */
    public static final String DATE_LABEL = "date";
    public static final String TAG = "SnapshotIntradaySynthesisVmc";
    /**
     * Handed to the adapter at creation; it is cleared and refilled in place and passed again to
     * the adapter after every change.
     */
    public final List<QuoteChangeIndicator> indicatorList = new ArrayList<>();
    public Task serviceTask;
    /**
     * Id notation the current serviceTask was built for. It starts empty, so the first non-empty
     * id notation creates a task.
     */
    public String prevTaskIdNotation = "";
    public ThresholdIndicatorView thresholdIndicatorView;
    public CCITextView header;
    public CCITextView description;
    /**
     * Kept so setHeaderDate can put the date after this text.
     */
    public String headerText;

    /**
     * The arguments need a serializable SECURITY entry unless the cache hook supplies one, since
     * onCreateViewImpl reads it there.
     */
    public static SnapshotIntradaySynthesisVmc newInstance(Bundle bundle) {
        SnapshotIntradaySynthesisVmc fragment = new SnapshotIntradaySynthesisVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_intraday_list;
    }

    @Override
    public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    @Override
    public Task getTask() {
        if (security != null && security.getIdNotation() != null) {
            // Returns null while there is no security or id notation, and reuses the same task
            // while the id notation is unchanged. Example: moving from notation A to B stops A's
            // task, records B and builds a new task.
            if (!prevTaskIdNotation.equals(security.getIdNotation())) {
                if (serviceTask != null) {
                    serviceTask.stop();
                }
                prevTaskIdNotation = security.getIdNotation();
                initTask();
            }
        }
        return serviceTask;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // listView is used below for its typed array, so the views are set up before the adapter
        // is built.
        super.initViews(inflater, container);
        final CCICacheHook hookFor = CCIEventBus.getCacheHook();
        // A security left in the cache under this key takes precedence over the arguments, and
        // clearing the entry after reading means it is used only once.
        if (hookFor.query("module.snapshot.priceSnapshot") != null) {
            security = (CCSecurity) hookFor.query("module.snapshot.priceSnapshot").getSerializable("SECURITY");
            hookFor.clearStorage("module.snapshot.priceSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        // Gives 0 when the security or its type is missing or not numeric.
        int securityTypeId = parseSecurityTypeId(security);
        listViewArrayAdapter = new IntradaySynthesisAdapter(getActivity(), indicatorList, listView.getTypedArray(), securityTypeId);
        return super.onCreateViewImpl(inflater, container, savedInstanceState);
    }

    private int parseSecurityTypeId(CCSecurity security) {
        int securityTypeId = 0;
        if (security != null) {

            String securityTypeIdStr = security.getSecurityType();
            // isDigitsOnly is evaluated only after the null check, and the following condition is
            // what guards against empty input.
            boolean result = securityTypeIdStr != null && TextUtils.isDigitsOnly(securityTypeIdStr);

            // Example: "12" gives 12 and "1a" gives 0. A digit string too long for an int makes
            // parseInt throw NumberFormatException.
            if ((securityTypeIdStr != null && !securityTypeIdStr.isEmpty()) && result) {
                securityTypeId = Integer.parseInt(securityTypeIdStr);
            }

        }
        return securityTypeId;
    }

    private void initTask() {
        // New data goes to onDataRecieved. An error is logged, hides the progress indicator and
        // shows the no-data state.
        serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getQuotechangeIndicator(security.getIdNotation(), new RequestCallback<List<QuoteChangeIndicator>>() {
            @Override
            public void onDataChanged(List<QuoteChangeIndicator> data) {
                onDataRecieved(data);
            }

            @Override
            public void onError(MarketDataServiceException ex) {
                LogProvider.logger.e(TAG, "Exception on loading quote change indicator", ex);
                hideProgress();
                onNoDataAvailable();
            }
        });
    }

    private void onDataRecieved(List<QuoteChangeIndicator> data) {
        // Progress and no-data are hidden before the check, so an empty or null response shows the
        // no-data state again.
        hideProgress();
        hideNoData();
        if (data != null && !data.isEmpty()) {
            // The date row is taken out first, because it is only recognised at index 0. Threshold
            // rows are removed next, and what is left becomes the data source. The received list
            // itself is modified.
            List<QuoteChangeIndicator> updateHeader = updateHeaderIfDateAvailable(data);
            updateHeader = updateThresholdValues(updateHeader);
            updateDatasource(updateHeader);
        } else {
            onNoDataAvailable();
        }
    }

    private void onNoDataAvailable() {
        // Hides the threshold footer and also empties the list and refreshes the adapter, so no
        // earlier rows stay next to the no-data message.
        thresholdIndicatorView.setVisibility(View.GONE);
        showNoData();
        indicatorList.clear();
        listViewArrayAdapter.notifyDataSetChanged(indicatorList);
    }

    private List<QuoteChangeIndicator> updateHeaderIfDateAvailable(List<QuoteChangeIndicator> data) {
        // Only the first row is checked, so a date row at any other position stays in the list.
        if (!data.isEmpty()) {
            QuoteChangeIndicator quoteChangeIndicator = data.get(0);
            final String labelName = quoteChangeIndicator.getLabelName();
            if (StringUtils.isNotEmpty(labelName)) {
                if (labelName.equalsIgnoreCase(DATE_LABEL)) {
                    setHeaderDate(quoteChangeIndicator.getLabelValue());
                    data.remove(0);
                }
            }
        }
        return data;
    }

    private void setHeaderDate(String labelValue) {
        // The date is added to the header only on phones whose header is present and visible.
        // Otherwise it goes to the description line, which is then made visible.
        boolean showHeader = (CCConfig.isTablet() || header == null || header.getVisibility() != View.VISIBLE) ? false : true;

        if (showHeader) {
            // Example: headerText "H" and labelValue "V" give the header "H V".
            String text = String.format("%s %s", headerText, labelValue);
            header.setText(text);
        } else if (description != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(labelValue);
        }
    }

    private List<QuoteChangeIndicator> updateThresholdValues(List<QuoteChangeIndicator> data) {
        if (!data.isEmpty()) {
            boolean upperThresholdAvailable = false;
            boolean lowerThresholdAvailable = false;
            // The iterator lets matched rows be removed during the scan, and the loop stops once
            // both thresholds are found. A later row with the same id before that point overwrites
            // the earlier label and value.
            final Iterator<QuoteChangeIndicator> iterator = data.iterator();
            while (iterator.hasNext()) {
                final QuoteChangeIndicator indicator = iterator.next();
                final int id = indicator.getId();
                if (id == ID_UPPER_THRESHOLD) {
                    final String label = indicator.getLabelName();
                    final String value = indicator.getLabelValue();
                    thresholdIndicatorView.setUpperThresholdLabel(label);
                    thresholdIndicatorView.setUpperThresholdValue(value);
                    iterator.remove();
                    upperThresholdAvailable = true;
                }
                if (id == ID_LOWER_THRESHOLD) {
                    final String label = indicator.getLabelName();
                    final String value = indicator.getLabelValue();
                    thresholdIndicatorView.setLowerThresholdLabel(label);
                    thresholdIndicatorView.setLowerThresholdValue(value);
                    iterator.remove();
                    lowerThresholdAvailable = true;
                }
                if (lowerThresholdAvailable && upperThresholdAvailable) {
                    break;
                }
            }
            boolean showThresholdView = false;
            // The footer is shown if at least one threshold row was present.
            if (lowerThresholdAvailable || upperThresholdAvailable) {
                showThresholdView = true;
            }
            updateThresholdIndicatorView(showThresholdView);
        }
        return data;
    }

    private void updateThresholdIndicatorView(boolean available) {
        if (available) {
            // updateValues is called before the view is made visible, right after the labels and
            // values above were set.
            thresholdIndicatorView.updateValues();
            thresholdIndicatorView.setVisibility(View.VISIBLE);
        } else {
            thresholdIndicatorView.setVisibility(View.GONE);
        }
    }

    private void updateDatasource(List<QuoteChangeIndicator> data) {
        // Cleared and refilled in place, then passed to the adapter so it rebuilds its rows.
        indicatorList.clear();
        indicatorList.addAll(data);
        listViewArrayAdapter.notifyDataSetChanged(indicatorList);
    }

    @Override
    public void twoColumnTableInitialized() {
        headerText = getActivity().getResources().getString(R.string.cci_snapshot_kurs_details_header1);
        // The header is added as a non-selectable list header, and the threshold view as a footer.
        View header = createPriceDetailsListHeader(headerText);
        listView.addHeaderView(header, null, false);
        addThresholdViewAsListFooter();
    }

    private void addThresholdViewAsListFooter() {
        // The footer stays hidden until a response contains a threshold row.
        thresholdIndicatorView = new ThresholdIndicatorView(getActivity());
        thresholdIndicatorView.setVisibility(View.GONE);
        listView.addFooterView(thresholdIndicatorView, null, false);
    }

    private View createPriceDetailsListHeader(String headerTextStr) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.cci_snapshot_common_header, null);
        header = (CCITextView) view.findViewById(R.id.widget_header_text);

        // When the header text is empty the header is hidden, which makes setHeaderDate write the
        // date into the description.
        if (StringUtils.isEmpty(headerTextStr)) {
            header.setVisibility(View.GONE);
        } else {
            header.setText(headerTextStr);
        }

        description = (CCITextView) view.findViewById(R.id.widget_header_description);
        // Hidden until setHeaderDate gives it a date.
        description.setVisibility(View.GONE);

        return view;
    }
}
