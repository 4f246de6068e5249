/*
 * Fragment that loads the certificates of one category from the market data service and shows them
 * in a list or, on tablets, in a switchable list or grid. onCreateView reads the arguments, binds
 * the views, wires row, mode and sortable header clicks, then sends a first request sorted by
 * volume descending. Each request stops and replaces the held task; the task is started after
 * creation, on resume and when streaming quotes are enabled, and stopped on pause. Results pass
 * through CertificateVmListMapper into one adapter that is moved between the list and the grid.
 * Each header keeps its next sort order in a view tag that flips on every click.
 */
package com.brataza.cci.mobile.module.certificate.ui.vmcs.universal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.ui.GridView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.CertificateRequestBm;
import com.brataza.cci.mobile.module.certificate.ui.mappers.CertificateVmListMapper;
import com.brataza.cci.mobile.module.certificate.ui.models.CertificateVM;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * A fragment, which displays the Certificates.
 * Including one mainview.xml for displaying, listView and gridView.
 **/
public class CertificateVmc extends BaseVmc {

    public static final String TAG = CertificateVmc.class.getName();

    /**
     * Column names sent as the sort column; getSortName reduces any other header tag to VOLUME.
     */
    public static final String PERF_PERCENT = "perfpercent";
    public static final String SHORTNAME = "shortname";
    public static final String PRICE = "price";
    public static final String VOLUME = "volume";
    public static final String ASCENDING_ORDER = "ASC";
    public static final String DESCENDING_ORDER = "DESC";
    public View mainView;
    public View mainContainer;
    public boolean tablet;
    public CCIImageView listButton;
    public CCIImageView gridButton;
    public ViewSwitcher viewSwitcher;
    /**
     * Decides the starting mode on tablets and the action name sent to analytics on row selection.
     */
    public boolean isListView = true;
    public ListView listView;
    public GridView gridView;
    /**
     * Raw category code from the arguments; stays 0 when they are missing, which
     * getCertificateType turns into the bonus category.
     */
    public int certificateType;
    public CCITextView tvQuoteValue;
    /**
     * Text View to show No data.
     */
    public CCITextView tvNoData;
    /**
     * To show / hide the progress bar while loading the response from the backend.
     */
    public ProgressBar progressBar;
    /**
     * Shared by list and grid; the mode switches detach it from one view before attaching it to
     * the other.
     */
    public CertificatesAdapter adapter;
    /**
     * Ids of the sortable header views from the arguments; both header loops iterate it directly,
     * so the arguments must supply it.
     */
    public int[] viewIds;
    /**
     * Task of the latest request, null until the first one; replaced on every request.
     */
    public Task task;
    public Analytics analytics;

    private void gridButtonClicked() {
        if (viewSwitcher != null) {
            isListView = false;
            gridButton.setSelected(true);
            toggleViewMode(isListView);

            // Child 1 of the switcher is the grid; the adapter is only moved when the grid is not
            // already shown, so repeated taps only refresh the button states.
            if (viewSwitcher.getDisplayedChild() != 1) {
                viewSwitcher.setDisplayedChild(1);
                if (adapter != null) {
                    adapter.setListView(false);
                    listView.setAdapter(null);
                    gridView.setAdapter(adapter);
                }
            }
        }
    }

    private void listButtonClicked() {
        isListView = true;
        listButton.setSelected(true);
        toggleViewMode(isListView);
        // Child 0 is the list; mirrors gridButtonClicked, moving the adapter back only on a real
        // switch.
        if (viewSwitcher.getDisplayedChild() != 0) {
            viewSwitcher.setDisplayedChild(0);
            if (adapter != null) {
                adapter.setListView(true);
                gridView.setAdapter(null);
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * The active mode's button gets state 1 and the other one state 2.
     */
    private void toggleViewMode(boolean isListView) {
        if (isListView) {
            listButton.changeState(1);
            gridButton.changeState(2);
        } else {
            gridButton.changeState(1);
            listButton.changeState(2);
        }
    }

    private void sendCertificatesRequest(String certificateType, String sortedColumn, String sortedOrder) {

        // Stops the previous task so its results stop arriving once a new sort or category is
        // requested.
        stopTask();
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("certificatetype", certificateType);

        CertificateRequestBm requestBm = new CertificateRequestBm(parameterMap, sortedColumn, sortedOrder);

        task = ServiceFactory.getInstance().getOverviewsServiceProvider().getCertificates(requestBm, new RequestCallback<List<SecurityInformation>>() {
            @Override
            public void onError(MarketDataServiceException error) {
                LogProvider.logger.e(TAG, "onError: " + error);
                // Callbacks can arrive after the fragment is detached; the isAdded check keeps
                // them from touching views then.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    CertificateVmc.this.onError();
                }
            }

            @Override
            public void onDataChanged(List<SecurityInformation> model) {
                if (isAdded()) {
                    updateCertificates(model);
                } else {
                    LogProvider.logger.e(TAG, "onDataChanged: fragment not added");
                }
            }
        });

        // Started right away so the first results load without waiting for onResume.
        startTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, since certificateType and viewIds are needed by the header wiring and
        // the first request below.
        loadArguments();

        this.analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        tablet = CCConfig.isTablet();
        mainView = inflater.inflate(R.layout.cci_certificate_mainview, container, false);
        mainContainer = mainView.findViewById(R.id.cert_container);
        viewSwitcher = (ViewSwitcher) mainView.findViewById(R.id.cert_list_grid_switcher);
        listButton = (CCIImageView) mainView.findViewById(R.id.cert_image_list_button);
        gridButton = (CCIImageView) mainView.findViewById(R.id.cert_image_grid_button);
        listView = (ListView) mainView.findViewById(R.id.cert_list_view);
        gridView = (GridView) mainView.findViewById(R.id.cert_grid_view);
        tvQuoteValue = (CCITextView) mainView.findViewById(R.id.certificate_quote_value);
        tvNoData = (CCITextView) mainView.findViewById(R.id.no_data_txt);
        progressBar = (ProgressBar) mainView.findViewById(R.id.cert_progressBar);
        initEventHandlers();

        // Created empty and attached to the list; updateCertificates fills it when data arrives.
        adapter = new CertificatesAdapter(getActivity(), new ArrayList<CertificateVM>(), isListView);
        listView.setAdapter(adapter);

        // Phones stay on the list without button states; on tablets a fresh fragment has
        // isListView true, so listButtonClicked only sets the button states because child 0 is
        // already shown.
        if (tablet) {
            if (isListView) {
                listButtonClicked();
            } else {
                gridButtonClicked();
            }
        }
        setListenerForUISortFields(mainView, createViewListener(mainView, tvNoData));

        // Matches the volume header, which setListenerForUISortFields leaves in its layout sort
        // mode while the others are reset.
        sendCertificatesRequest(getCertificateType(), VOLUME, DESCENDING_ORDER);
        initStreamingQuoteUI();
        return mainView;
    }

    private void initStreamingQuoteUI() {
        View streamingQuoteLabel = mainView.findViewById(R.id.streaming_quote_label);
        CheckBox streamingQuoteToggle = (CheckBox) mainView.findViewById(R.id.streaming_quote_toggle_button);
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), streamingQuoteLabel, streamingQuoteToggle, progressBar);
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // With no bundle, certificateType stays 0 and viewIds stays null.
            certificateType = args.getInt("CERTIFICATE_OVERVIEW_TYPE");
            viewIds = args.getIntArray("CERTIFICATE_OVERVIEW_VIEW_IDS");
        } else {
            LogProvider.logger.e(TAG, "onCreateView: Missing certificate type argument");
        }
    }

    @Override
    @Subscribe
    public void onEvent(final CCIEvent event) {
        // Only this event, matched case-insensitively, restarts the task; other events are
        // ignored.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startTask();
        }
    }

    /**
     * Every header must carry its column name as the plain tag and the next sort order under the
     * resource key, as set by setListenerForUISortFields. The server check is scheduled before the
     * request and only writes a message into the no-data text if the server turns out unavailable.
     * Without a network only an error is shown and no tag or request changes.
     */
    public View.OnClickListener createViewListener(final View mainView, final TextView tvNoData) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CCUtils.isNetworkAvailable()) {
                    int viewId;
                    String columnName = (String) view.getTag();
                    String sortOrder = (String) view.getTag(R.id.cci_overview_resource_id_for_tag_key);
                    SortingIndicatorTextView sortingTextView = (SortingIndicatorTextView) view;
                    CCUtils.checkServerAvailabilityAfterDelay(CertificateVmc.this, new CCUtils.OnServerAvailabilityListener() {
                        @Override
                        public void onUnavailable() {
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText(R.string.cci_mdservernotavailable);
                        }
                    });
                    // Headers start tagged DESC, so the first tap on the price header takes the
                    // else branch and requests price ASC; a second tap finds ASC and requests
                    // DESC.
                    if (sortOrder.equalsIgnoreCase(ASCENDING_ORDER)) {
                        view.setTag(R.id.cci_overview_resource_id_for_tag_key, DESCENDING_ORDER);
                        sortingTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                        sendCertificatesRequest(getCertificateType(), getSortName(columnName), DESCENDING_ORDER);
                    } else {
                        view.setTag(R.id.cci_overview_resource_id_for_tag_key, ASCENDING_ORDER);
                        sortingTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                        sendCertificatesRequest(getCertificateType(), getSortName(columnName), ASCENDING_ORDER);
                    }
                    viewId = view.getId();
                    // The other headers are reset so only the tapped column shows an arrow.
                    removeSortArrowsFromLabels(mainView, viewId);
                } else {
                    CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
                }
            }
        };
    }

    /**
     * Turns the integer category into the string sent as the certificatetype parameter; 0 and
     * unknown codes fall to the bonus request name.
     */
    public String getCertificateType() {
        String certificateType;
        switch (this.certificateType) {
            case CertificateTypes.INDEX:
                certificateType = "certificatesIndex";
                break;
            case CertificateTypes.BNP:
                certificateType = "certificatesBnp";
                break;
            case CertificateTypes.ITALIAN_STOCK:
                certificateType = "certificatesItalianStock";
                break;
            case CertificateTypes.FOREIGN_STOCK:
                certificateType = "certificatesForeignStock";
                break;
            case CertificateTypes.BNL_INDEX_CERTIFICATES:
                certificateType = "bnlIndexcertificates";
                break;
            case CertificateTypes.CERTIFICATES_COMMODITIES:
                certificateType = "certificatesCommodities";
                break;
            case CertificateTypes.BNP_CERTIFICATES:
                certificateType = "bnpCertificates";
                break;
            case CertificateTypes.BONUS:
            default:
                certificateType = "certificatesBonus";
                break;
        }
        return certificateType;
    }

    private void initEventHandlers() {
        // One listener serves both list and grid, because the shared adapter indexes rows the same
        // way in either view.
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final CertificateVM certificate = (CertificateVM) adapter.getItem(position);
                trackItemSelectInAnalytics();
                onSecuritySelected(certificate);
            }
        };
        // Mode buttons and grid clicks are wired only on tablets; the list is wired on every
        // device.
        if (tablet) {
            if (listButton != null) {
                listButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        listButtonClicked();
                    }
                });
            }
            if (gridButton != null) {
                gridButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        gridButtonClicked();
                    }
                });
            }
            if (gridView != null) {
                gridView.setOnItemClickListener(onItemClickListener);
            }
        }

        if (listView != null) {
            listView.setOnItemClickListener(onItemClickListener);
        }
    }

    private void onSecuritySelected(CertificateVM certificate) {
        String isin = certificate.getIsin();
        String idNotation = certificate.getIdNotation();
        // An error dialog is shown only when both the ISIN and the notation id fail
        // Utils.isValidValue; one valid value is enough to navigate.
        if (!Utils.isValidValue(isin) && !Utils.isValidValue(idNotation)) {
            CCIErrorDialog errorDialog = new CCIErrorDialog();
            Bundle args = new Bundle();
            args.putString("CCI_ERROR_MESSAGE", "ISIN not available from server");
            errorDialog.setArguments(args);
            errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
        } else {
            CCSecurity ccSecurity = new CCSecurity();
            ccSecurity.setIsin(isin);
            // The name is filled from the ISIN as well, not from the short name.
            ccSecurity.setName(certificate.getIsin());
            ccSecurity.setSecurityCodeType(1);
            ccSecurity.setSecurityType(String.valueOf(CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE
                    .getIndex()));
            ccSecurity.setIdNotation(idNotation);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE", ccSecurity);
            ServiceHelper.navigate("module.certificate.certificatesToSnapshot", bundle);
        }

    }

    /**
     * getContext is null once the fragment is detached, so late results return here without
     * touching any view.
     */
    private void updateCertificates(final List<SecurityInformation> certificate) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // An empty result only shows the no-data text; the adapter keeps whatever rows it already
        // held.
        if (certificate.isEmpty()) {
            onError();
        } else {
            if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                setQuoteText(certificate);
            }
            showMainContainer();
            // Formatters and placeholder are rebuilt from string resources on every update, always
            // with the English locale.
            DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(context.getString(R.string.cci_default_date), Locale.ENGLISH);
            DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(context.getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);
            Transform<List<SecurityInformation>, List<CertificateVM>> transform = new CertificateVmListMapper(
                    context.getString(R.string.cci_nc),
                    dateFormatter,
                    timeFormatter
            );
            adapter.setCertificateList(transform.transform(certificate));
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the first entry's code and switches to RLT if any entry has it,
     * case-insensitively; codes X, rlt, Y give RLT. Callers pass a non-empty list, and a null
     * first entry leaves the quote text unchanged.
     */
    private void setQuoteText(List<SecurityInformation> certificateList) {
        String quoteCode;
        SecurityInformation info = certificateList.get(0);
        if (info != null) {
            quoteCode = info.getCodeQuality();
            for (SecurityInformation certificate : certificateList) {
                if ("RLT".equalsIgnoreCase(certificate.getCodeQuality())) {
                    quoteCode = "RLT";
                }
            }
            CCUtils.setQuoteQualityText(this.tvQuoteValue, quoteCode, getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is restarted even without a network, right after the error is shown.
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
        }
        startTask();
    }

    private void showMainContainer() {
        // Only phones toggle the container here; tablets leave it as the layout sets it.
        if (!tablet) {
            mainContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onError() {
        tvNoData.setText(R.string.cci_no_data);
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Stopped before the superclass pause so no new results arrive while paused.
        stopTask();
        super.onPause();
    }

    /**
     * Headers missing from the layout are skipped. All found headers get DESC as the next order,
     * so their first tap sorts ascending, including the volume header whose initial request is
     * already descending.
     */
    public final void setListenerForUISortFields(final View mainView, final View.OnClickListener onClickListener) {
        SortingIndicatorTextView sortingTV;
        for (int viewId : viewIds) {
            View view = mainView.findViewById(viewId);
            if (view != null) {
                sortingTV = (SortingIndicatorTextView) view;
                if (sortingTV.getId() != R.id.certificate_head_volume_header) {
                    sortingTV.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                }
                sortingTV.setOnClickListener(onClickListener);
                sortingTV.setTag(R.id.cci_overview_resource_id_for_tag_key, DESCENDING_ORDER);
            }
        }
    }

    /**
     * To remove sort arrow, while selecting the sort for new filed.
     */
    private void removeSortArrowsFromLabels(final View mainView, final int viewId) {
        View view;
        for (int certViewId : viewIds) {
            // The tapped header keeps its new tag and arrow; all others return to unsorted with
            // DESC as their next order.
            if (certViewId != viewId) {
                view = mainView.findViewById(certViewId);
                if (view != null) {
                    ((SortingIndicatorTextView) view).setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                    view.setTag(R.id.cci_overview_resource_id_for_tag_key, DESCENDING_ORDER);
                }
            }
        }
    }

    private void startTask() {
        // Null before the first request, so start and stop are no-ops until then.
        if (task != null) {
            task.start();
        }
    }

    private void stopTask() {
        if (task != null) {
            task.stop();
        }
    }

    private String getSortName(final String name) {
        String sortName;
        // Matching is case-insensitive but the result is always the constant spelling, so PRICE
        // yields price.
        if (SHORTNAME.equalsIgnoreCase(name)) {
            sortName = SHORTNAME;
        } else if (PRICE.equalsIgnoreCase(name)) {
            sortName = PRICE;
        } else if (PERF_PERCENT.equalsIgnoreCase(name)) {
            sortName = PERF_PERCENT;
        } else {
            sortName = VOLUME;
        }
        return sortName;
    }

    private void trackItemSelectInAnalytics() {
        // Hashtable rejects null values; getElementName always returns a non-null name.
        Map<String, String> data = new Hashtable<>();
        data.put("VMC_NAME", "CertificatesOverview");
        data.put("ELEMENT_NAME", getElementName());
        if (isListView) {
            data.put("ACTION_NAME", "ListItemSelect");
        } else {
            data.put("ACTION_NAME", "GridItemSelect");
        }
        analytics.trackAction("tag", data);
    }

    private String getElementName() {
        // INDEX and unmatched codes share a name, so commodities, BNP_CERTIFICATES and a missing
        // category (0) all report ProtectionCertificatesOverview.
        switch (certificateType) {
            case CertificateTypes.BNP:
                return "BNPCertificatesOverview";
            case CertificateTypes.BONUS:
            case CertificateTypes.FOREIGN_STOCK:
            case CertificateTypes.ITALIAN_STOCK:
            case CertificateTypes.BNL_INDEX_CERTIFICATES:
                return "BonusCertificatesOverview";
            case CertificateTypes.INDEX:
                return "ProtectionCertificatesOverview";
            default:
                return "ProtectionCertificatesOverview";
        }
    }

}
