/*
 * Top-level interest rate fragment that shows a two-tab header (short term and long term) and
 * swaps the child content when a tab is tapped. Each tap builds a new InterestRateFragmentVMC
 * whose SCREEN_TYPE_KEY argument is true only for index 1. The new fragment goes to the child
 * transaction with the instrument_vmcs_view container id, an analytics action is recorded, and the
 * selected look moves from the previous tab view to the tapped one. Blacklist checks are answered
 * under the key "interestratesource".
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

/**
 * @brief  This class act as a Main Fragment. It is used to show the navigation bar 
 * 		   i.e. Short Term & Long Term and also used to transaction for Universal views.
 */
public class InterestRateScreen extends CCIBaseFragment implements CCIBlacklistInfo {
	
	public static final String TAG = InterestRateScreen.class.getName();
	
	/**
	 * Tab view currently drawn as selected. It starts as the adapter's default view and is
	 * replaced after each tap, so only the latest tapped tab keeps state 1.
	 */
	public StateAwareLinearLayout prevView;

	public static final String SCREEN_TYPE_KEY = "screenType";
	public Analytics analytics;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.instrument_navigation_view, container, false);
		CCIInstrumentPagingScrollView scrollView = (CCIInstrumentPagingScrollView) view.findViewById(R.id.instrument_navigation_button_scroller);
		if (CCConfig.isTablet()) {
			scrollView.setItemsPerPage(4);
		} else {
			scrollView.setItemsPerPage(2);
		}
		ArrayList<String> items = new ArrayList<>();
		items.add(getResources().getString(R.string.cci_interestrates));
		items.add(getResources().getString(R.string.cci_interestrates_longterm));
		// The first label is passed as the initial selection, matching the index-0 fragment loaded
		// just below.
		InstrumentHeaderAdapter interestRateTabAdapter = new InstrumentHeaderAdapter(view.getContext(), items, items.get(0));
		scrollView.setAdapter(interestRateTabAdapter);
		prevView = (StateAwareLinearLayout) interestRateTabAdapter.getDefaultView();
		analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
		// Loads the short-term view at startup without an analytics call; only taps are tracked.
		doFragmentTransaction(0);
		// The tapped tab and its label get state 1, and the previous tab and its label get state
		// 2. The identity check skips the reset when the same tab is tapped again, but the child
		// fragment is still rebuilt and the tap is tracked.
		scrollView.setOnItemClickListener((adapterView, view1, i) -> {
			doFragmentTransaction(i);
			tagFragment(i);
			StateAwareLinearLayout curView = (StateAwareLinearLayout) view1;
			curView.changeState(1);
			CCITextView name = curView.findViewById(R.id.instrument_header_name);
			name.changeState(1);
			if (prevView != null && prevView != curView) {
				prevView.changeState(2);
				CCITextView preName = prevView.findViewById(R.id.instrument_header_name);
				preName.changeState(2);
			}
			prevView = curView;
		});
		return view;
	}

	@Subscribe
	@Override
	public void onEvent(final CCIEvent event) {
	}
	
	/**
	 * A new child fragment is created on every call, including a repeat tap on the current tab. It
	 * is handed to the transaction with the instrument_vmcs_view container id and an empty tag.
	 */
	private void doFragmentTransaction(int index) {
		s fragmentTransaction = getChildFragmentManager().a();
		Fragment fragment = getItem(index);
		fragmentTransaction.a(R.id.instrument_vmcs_view, fragment, "");
		fragmentTransaction.a();
	}
	
	/**
	 * Only index 1 yields a long-term fragment; 0 and any other index leave isLongTerm false. For
	 * example, getItem(1) stores screenType=true in the new fragment's arguments.
	 */
	private Fragment getItem(int index) {
		boolean isLongTerm = false;
		Fragment fragment = null;
		
		switch (index) {
		case 0:
			isLongTerm = false;
			break;
		case 1:
			isLongTerm = true;
			break;
		}
		fragment = new InterestRateFragmentVMC();
		Bundle bundle = new Bundle();
		bundle.putBoolean(SCREEN_TYPE_KEY, isLongTerm);
		fragment.setArguments(bundle);
		
		return fragment;
	}

	@Override
	public boolean hasUserRights() {
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        if (blacklist != null) {
            return !blacklist.getBlackListInformation().contains(getBlacklistKey());
        }
		return true;
	}

	@Override
	public String getBlacklistKey() {
		return "interestratesource";
	}
	
	/**
	 * Hashtable rejects null values, so the element name put here comes from
	 * getElementNameByPosition, which never returns null.
	 */
	private void tagFragment(int position){
		final Map<String, String> clickedMap = new Hashtable<>();
		clickedMap.put("VMC_NAME", "LeverageProductsOverview");
		clickedMap.put("ELEMENT_NAME", getElementNameByPosition(position));
		clickedMap.put("ACTION_NAME", "TabTap");
		analytics.trackAction("tag", clickedMap);
	}

	/**
	 * Position 1 maps to "InterestLongTermOverview"; 0 and any other position keep
	 * "InterestOverview".
	 */
	private String getElementNameByPosition(int position) {
		String elementName = "InterestOverview";
		switch (position) {
			case 0:
				break;
			case 1:
				elementName = "InterestLongTermOverview";
				break;
		}
		return elementName;
	}
}
