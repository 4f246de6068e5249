/*
 * Loads and shows one of two interest rate lists, picked by a boolean argument: the short-term
 * source list or the long-term list, each with its own layout, adapter, backing list and callback.
 * onCreateView binds the views, wires the row click that opens a snapshot, and sends the request.
 * The service hands back a Task, which is started in onResume and on the streaming-quote enabled
 * event, and stopped in onPause and before a new request. The callbacks map business models to
 * view models, refill the backing list, and set the quote quality label from the rows' quality
 * codes.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.response.InterestRateLongTermBM;
import com.melretix.service.model.business.response.InterestRateSourceBM;
import com.brataza.cci.mobile.module.interestrate.vmcs.adapters.InterestRateListAdapter;
import com.brataza.cci.mobile.module.interestrate.vmcs.adapters.InterestRateLongTermListAdapter;
import com.brataza.cci.mobile.module.interestrate.vmcs.mappers.InterestRateLongTermVmMapper;
import com.brataza.cci.mobile.module.interestrate.vmcs.mappers.InterestRateSourceVmMapper;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateLongTermVM;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateSourceVM;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * @brief  Shows either the short term or the long term interest rate list,
 * 		   depending on the screen type argument.
 */
public class InterestRateFragmentVMC extends BaseVmc {
	public static final String TAG = InterestRateFragmentVMC.class.getName();
	public CCITextView dataAvailabilityTextView;
	public CCITextView txtQuoteValue;
	/**
	 * Only one of sourceAdapter and longTermAdapter is created per instance, depending on
	 * isInterestRateLongTerm. The click handler checks sourceAdapter first.
	 */
	public InterestRateListAdapter sourceAdapter;
	public InterestRateLongTermListAdapter longTermAdapter;
	public ListView interestRateListView;
	/**
	 * Task returned by the overviews service. It is null until initRequestForInterestRate runs,
	 * which is why startInterestRateTask and stopInterestRateTask check for null.
	 */
	public Task interestRateTask;
	public ProgressBar progressBarInterestRate;
	public LinearLayout interestRateHeaderLayout;
	/**
	 * Backing lists given to the adapters at construction. Binding clears and refills these same
	 * lists and then notifies the matching adapter, rather than building a new adapter.
	 */
	public List<InterestRateSourceVM> interestRateSourceList;
    public List<InterestRateLongTermVM> interestRateLongTermList;
    /**
     * Read from the SCREEN_TYPE_KEY argument, and false when there are no arguments. False selects
     * the short-term layout, adapter and request.
     */
    public boolean isInterestRateLongTerm;
	public Analytics analytics;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int interestRateLayout = R.layout.cci_interestrate_main;
		if (getArguments() != null) {
			isInterestRateLongTerm = getArguments().getBoolean(InterestRateScreen.SCREEN_TYPE_KEY, false);
			if (isInterestRateLongTerm) {
				interestRateLayout = R.layout.cci_interestrate_long_term_main;
			}
		}
		// Inflated with attachToRoot false because the fragment framework attaches the returned
		// view itself.
		View interestRateView = inflater.inflate(interestRateLayout, container, false);
		progressBarInterestRate = (ProgressBar) interestRateView.findViewById(R.id.progressBarInterestRate);
		dataAvailabilityTextView = (CCITextView) interestRateView.findViewById(R.id.no_data_txt);
		interestRateListView = (ListView) interestRateView.findViewById(R.id.interest_rate_list);
		interestRateHeaderLayout = (LinearLayout) interestRateView.findViewById(R.id.interest_rate_item_header);
		txtQuoteValue = (CCITextView) interestRateView.findViewById(R.id.interrest_quote_value);
		analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
		initStreamingQuoteUI(interestRateView);

		// i is the tapped list position, looked up in whichever adapter exists. If neither adapter
		// exists the handler returns before logging or tracking anything.
		interestRateListView.setOnItemClickListener((adapterView, view, i, l) -> {
			String idNotation;
			String isin;
			if (sourceAdapter != null) {
				InterestRateSourceVM item = sourceAdapter.getItem(i);
				isin = item.getIsin();
				idNotation = item.getIdNotation();
			} else if (longTermAdapter != null) {
				InterestRateLongTermVM item = longTermAdapter.getItem(i);
				isin = item.getIsin();
				idNotation = item.getIdNotation();
			} else {
				return;
			}
			// The row is rejected only when both ISIN and notation are invalid; a row with just
			// one of them still builds a CCSecurity and navigates, passing the security under the
			// "BUNDLE" key.
			if (!Utils.isValidValue(isin) && !Utils.isValidValue(idNotation)) {
				LogProvider.logger.e(TAG, "onCreateView: idNotation/ISIN missing. Can't launch snapshot.");
			} else {
				CCSecurity ccSecurity = new CCSecurity();
				ccSecurity.setIsin(isin);
				ccSecurity.setSecurityCodeType(1);
				ccSecurity.setSecurityType("12");
				ccSecurity.setIdNotation(idNotation);
				ServiceHelper.navigate("module.interestrate.interestRateToSnapshot", ServiceHelper.createEntry("BUNDLE", ccSecurity));
			}

			// Runs whether or not navigation happened, so rows with no identifiers are still
			// tracked as selected.
			Map<String, String> clickedMap = ServiceHelper.createMap("VMC_NAME", "InterestRateOverview", "ELEMENT_NAME", "InterestOverview");
			clickedMap.put("ACTION_NAME", "ListItemSelect");
			analytics.trackAction("tag", clickedMap);
		});
		// Called last because the request path uses the progress bar, list view and no-data text
		// bound above.
		initRequestForInterestRate();
		return interestRateView;
	}

	private void initStreamingQuoteUI(View interestRateView) {
		View streamingQuoteHeader = interestRateView.findViewById(R.id.streaming_quote_header_container);
		CheckBox toggleButton = (CheckBox) interestRateView.findViewById(R.id.interest_rate_streaming_quote_toggle_button);
		StreamingQuoteUtility.initStreamingQuoteUI(getContext(), streamingQuoteHeader, toggleButton, progressBarInterestRate);
	}
	
	/**
	 * The progress bar is shown and any earlier task stopped before interestRateTask is replaced.
	 * With no network, only an error message is shown; the delayed server check and the request
	 * still go ahead.
	 */
	private void initRequestForInterestRate() {
		showProgressView();
		stopInterestRateTask();
		if(!CCUtils.isNetworkAvailable()){
			CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
		}
		// The runnable handed to the delayed server check hides the progress bar and shows the
		// server-not-available text. When, or whether, it runs is decided inside CCUtils.
		CCUtils.checkServerAvailabilityAfterDelay(this, () -> {
            hideProgressView();
            dataAvailabilityTextView.setVisibility(View.VISIBLE);
            dataAvailabilityTextView.setText(R.string.cci_mdservernotavailable);
        });
		OverviewsServiceProvider overviewsServiceProvider = ServiceFactory.getInstance().getOverviewsServiceProvider();
		// Each branch sets a fresh empty list and adapter on the list view before requesting, so
		// the callback has a bound adapter to fill.
		if (isInterestRateLongTerm) {
            interestRateLongTermList = new ArrayList<>();
			longTermAdapter = new InterestRateLongTermListAdapter(getActivity(), interestRateLongTermList);
			interestRateListView.setAdapter(longTermAdapter);
			interestRateTask = overviewsServiceProvider.getInterestRateLongTerm(interestRateLongTermCallBack);
		} else {
			interestRateSourceList = new ArrayList<>();
			sourceAdapter = new InterestRateListAdapter(getActivity(), interestRateSourceList);
			interestRateListView.setAdapter(sourceAdapter);
			interestRateTask = overviewsServiceProvider.getInterestRateSource(interestRateSourceCallback);
		}
	}

	@Override
	@Subscribe
	public void onEvent(final CCIEvent event) {
		// Only this event name is handled, compared ignoring case. It starts the existing task and
		// does not send a new request.
		if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
			startInterestRateTask();
		}
	}
	
	/**
	 * A null or empty result hides the progress bar and shows the no-data text, while a non-empty
	 * list is bound. onError only logs, so it leaves the progress bar and texts as they are.
	 */
	public final RequestCallback<List<InterestRateSourceBM>> interestRateSourceCallback = new RequestCallback<List<InterestRateSourceBM>>() {
		@Override
		public void onDataChanged(List<InterestRateSourceBM> interestRateSourceList) {
			if(interestRateSourceList != null && !interestRateSourceList.isEmpty()){
				bindInterestRateSourceData(interestRateSourceList);
			}else{
				hideProgressView();
				showErrorMessage();
			}
		}

		@Override
		public void onError(MarketDataServiceException marketDataServiceException) {
			LogProvider.logger.e(TAG, "Error on InterestRateSource ", marketDataServiceException);
		}
	};
	
	/**
	 * Long-term version of the source callback with the same rules: bind when non-empty, otherwise
	 * show no data; errors are only logged.
	 */
	public final RequestCallback<List<InterestRateLongTermBM>> interestRateLongTermCallBack = new RequestCallback<List<InterestRateLongTermBM>>() {
		@Override
		public void onDataChanged(List<InterestRateLongTermBM> interestRateLongTermList) {
			if(interestRateLongTermList != null && !interestRateLongTermList.isEmpty()){
				bindInterestRateLongTermData(interestRateLongTermList);
			}else{
				hideProgressView();
				showErrorMessage();
			}
		}

		@Override
		public void onError(MarketDataServiceException marketDataServiceException) {
			LogProvider.logger.e(TAG, "Error on InterestRateLongTerm ", marketDataServiceException);
		}
	};
	
	/**
	 * setQuoteQuality reads element 0 first, so this relies on the callback passing only non-empty
	 * lists. The mapper gets the cci_nc string, then handleUIFields reveals the list.
	 */
	private void bindInterestRateSourceData(List<InterestRateSourceBM> interestRateSourceList) {
		setQuoteQuality(interestRateSourceList);
		List<InterestRateSourceVM> interestRateSourceVmList = (new InterestRateSourceVmMapper(getString(R.string.cci_nc))).transform(interestRateSourceList);
		this.interestRateSourceList.clear();
		this.interestRateSourceList.addAll(interestRateSourceVmList);
		sourceAdapter.notifyDataSetChanged();
		handleUIFields();
	}
	
	private void bindInterestRateLongTermData(List<InterestRateLongTermBM> interestRateLongTermList) {
		setLongTermQuoteQuality(interestRateLongTermList);
		// A new formatter is built on each bind from the cci_default_date pattern and the device's
		// default locale, and is given to the mapper along with cci_nc.
		DateFormatter longTermDateFormatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_date), Locale.getDefault());
		List<InterestRateLongTermVM> InterestRateLongTermVmList = (new InterestRateLongTermVmMapper(getString(R.string.cci_nc), longTermDateFormatter)).transform(interestRateLongTermList);
		this.interestRateLongTermList.clear();
		this.interestRateLongTermList.addAll(InterestRateLongTermVmList);
		longTermAdapter.notifyDataSetChanged();
		handleUIFields();
	}
	
	/**
	 * Shared last step of both binds. It hides the progress bar and the no-data text, and shows
	 * the list with its header.
	 */
	private void handleUIFields() {
		hideProgressView();
		dataAvailabilityTextView.setVisibility(View.GONE);
		interestRateListView.setVisibility(View.VISIBLE);
		interestRateHeaderLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Changes only the no-data text. The progress bar, list and header visibility are left to the
	 * caller.
	 */
	private void showErrorMessage() {
		dataAvailabilityTextView.setText(R.string.cci_no_data);
		dataAvailabilityTextView.setVisibility(View.VISIBLE);
	}

	private void startInterestRateTask() {
        if (interestRateTask != null) {
            interestRateTask.start();
        }
	}
	
	private void stopInterestRateTask() {
        if (interestRateTask != null) {
            interestRateTask.stop();
        }
	}
	
    private void showProgressView() {
        progressBarInterestRate.setVisibility(View.VISIBLE);
    }
    
    private void hideProgressView() {
        progressBarInterestRate.setVisibility(View.GONE);
    }
    
    /**
     * Requires a non-empty list because element 0 is read first. If that element is null, or
     * real-time/delayed quotation is off in Config, the label is not touched. Otherwise the label
     * starts from the first row's code and becomes "RLT" if any row's code equals "RLT" ignoring
     * case. For example, codes [X, rlt, X] give "RLT" and [X, Y] give "X".
     */
    private void setLongTermQuoteQuality(List<InterestRateLongTermBM> interestRateSourceList) {
		InterestRateLongTermBM interestRateSource = interestRateSourceList.get(0);
		if (interestRateSource != null
				&& Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
			String quality = interestRateSource.getCodeQuality();
			for (InterestRateLongTermBM interestRateSourceItem : interestRateSourceList) {
				if ("RLT".equalsIgnoreCase(interestRateSourceItem.getCodeQuality())) {
					quality = "RLT";
				}
			}
			CCUtils.setQuoteQualityText(txtQuoteValue, quality, getContext());
		}
	}
    
    /**
     * Same rule as setLongTermQuoteQuality, applied to the short-term business models.
     */
    private void setQuoteQuality(List<InterestRateSourceBM> interestRateSourceList) {
		InterestRateSourceBM interestRateSource = interestRateSourceList.get(0);
		if (interestRateSource != null
				&& Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
			String quality = interestRateSource.getCodeQuality();
			for (InterestRateSourceBM interestRateSourceItem : interestRateSourceList) {
				if ("RLT".equalsIgnoreCase(interestRateSourceItem.getCodeQuality())) {
					quality = "RLT";
				}
			}
			CCUtils.setQuoteQualityText(txtQuoteValue, quality, getContext());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreateView, which sets interestRateTask, comes before onResume in the fragment
		// lifecycle. onPause stops the task again.
		startInterestRateTask();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopInterestRateTask();
	}
}
