/*
 * Hosts a two-tab news screen, All and Video, above a container that holds one NewsListFragment at
 * a time. onCreateView picks the starting tab from the arguments, builds the two header labels and
 * wires the tab strip. onActivityCreated then sets the strip's adapter, records its default view
 * as the selected one and shows the current tab's list. A tab switch or a NEWS_FILTER_TO_LIST_ITEM
 * event replaces the list with a new one built from that tab's media type and filter string. The
 * activity's filter layout is shown for the All tab and hidden for the Video tab and on pause.
 */
package com.brataza.cci.mobile.module.newsv2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.news.model.CCNewsChannel;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseVmc {

  public static final int ALL_NEWS_TAB = 0;
  public static final int VIDEO_NEWS_TAB = 1;
  /**
   * Tab buttons shown per page of the header strip on tablets; phones use the value below.
   */
  public static final int TABLET_ITEMS_PER_PAGE = 4;
  public static final int PHONE_ITEMS_PER_PAGE = 2;
  public static final int MAX_NEWS_ITEM_COUNT = 0;
  /**
   * Index into headers and into the strip positions; 0 and 1 follow the order in which
   * populateWidgetHeaders adds the labels.
   */
  public int currentTab = ALL_NEWS_TAB;
  public String filterString;
  public ArrayList<String> headers;
  public CCIInstrumentPagingScrollView instrumentHeaderView;
  /**
   * Tab view currently in the selected state, so the next click can return it to the deselected
   * state.
   */
  public StateAwareLinearLayout prevView;

  /**
   * The All tab reads the filter and media type from the CCNewsChannel singleton, while the Video
   * tab clears the filter and forces "video". For any other position the media type stays null and
   * the filterString field keeps its previous value.
   */
  private Fragment getWidget(int currentTab) {
    String mediaType = null;
    if (currentTab == ALL_NEWS_TAB) {
      showFilterLayout(true);
      CCNewsChannel channel = CCNewsChannel.getInstance();
      filterString = channel.getFilterString();
      mediaType = channel.getMediaType();
    } else if (currentTab == VIDEO_NEWS_TAB) {
      showFilterLayout(false);
      filterString = null;
      mediaType = "video";
    }
    return getNewsListFragment(MAX_NEWS_ITEM_COUNT, mediaType, filterString);
  }

  /**
   * The list fragment receives its settings under the keys itemCount, mediaType and filter, and
   * null values are stored as null.
   */
  private Fragment getNewsListFragment(int count, String mediaType, String filterString) {
    Fragment fragment = new NewsListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("itemCount", count);
    bundle.putString("mediaType", mediaType);
    bundle.putString("filter", filterString);
    fragment.setArguments(bundle);

    return fragment;
  }

  private void initViews(View view) {
    instrumentHeaderView = view.findViewById(R.id.cci_news_tab_buttons);

    // Set number of items per page
    if (CCConfig.isTablet()) {
      instrumentHeaderView.setItemsPerPage(TABLET_ITEMS_PER_PAGE);
    } else {
      instrumentHeaderView.setItemsPerPage(PHONE_ITEMS_PER_PAGE);
    }

    // Clicking the selected tab does nothing. Otherwise the list is replaced before the visual
    // states change, and currentTab is updated last, so getWidget works from its parameter rather
    // than the field.
    instrumentHeaderView.setOnItemClickListener((parent, view1, position) -> {
      if (currentTab == position) {
        return;
      }
      showWidget(position);

      // 1 marks the selected tab, 2 the deselected one
      StateAwareLinearLayout currentView = (StateAwareLinearLayout) view1;
      currentView.changeState(1);
      final CCITextView txtHeader = currentView.findViewById(R.id.instrument_header_name);
      txtHeader.changeState(1);

      // prevView starts as the adapter's default view from onActivityCreated; when it is null,
      // only the new tab is restyled.
      if (prevView != null && prevView != view1) {
        prevView.changeState(2);
        final CCITextView prevTxtHeader = prevView.findViewById(R.id.instrument_header_name);
        prevTxtHeader.changeState(2);
      }
      prevView = currentView;

      currentTab = position;
    });
  }

  /**
   * KEY_NEWS_TYPE equal to 101 opens the Video tab. Clearing the bundle afterwards makes any later
   * onCreateView on this instance fall back to the All tab.
   */
  private void loadValuesFromArguments() {
    //We can use bundle param only once at first time view created.
    Bundle argumentsBundle = getArguments();
    if (argumentsBundle != null
        && 101 == argumentsBundle.getInt("KEY_NEWS_TYPE", 0)) {
      currentTab = VIDEO_NEWS_TAB;
      argumentsBundle.clear();
    } else {
      currentTab = ALL_NEWS_TAB;
    }
  }

  public static NewsFragment newInstance(Bundle bundle) {
    final NewsFragment fragment = new NewsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void populateWidgetHeaders() {
    headers = new ArrayList<>();
    headers.add(getResources().getString(R.string.cci_news_all_news));
    headers.add(getResources().getString(R.string.cci_news_video_news));
  }

  /**
   * The filter layout is looked up in the activity, not in this fragment's view, so getActivity()
   * must be non-null here; an activity without that id is ignored.
   */
  private void showFilterLayout(boolean showFilter) {
    final View filterLayout = getActivity().findViewById(R.id.filter_layout);
    if (filterLayout != null) {
      if (showFilter) {
        filterLayout.setVisibility(View.VISIBLE);
      } else {
        filterLayout.setVisibility(View.GONE);
      }
    }
  }

  private void showWidget(int position) {
    final Fragment fragment = getWidget(position);
    if (fragment != null) {
      FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
      // The content fragment is put in without a tag and replaces the list the container holds,
      // so tab switches, filter changes and recreation never stack lists on each other.
      fragmentTransaction.replace(R.id.cci_news_vmcs_view, fragment, null);
      fragmentTransaction.commit();
    }
  }

  /**
   * Runs after onCreateView, so headers and instrumentHeaderView are already set. The adapter
   * receives the label at currentTab, and its default view is recorded as prevView for the first
   * tab switch.
   */
  @Override public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);

    InstrumentHeaderAdapter adapter =
        new InstrumentHeaderAdapter(getActivity(), headers, headers.get(currentTab));
    instrumentHeaderView.setAdapter(adapter);
    prevView = adapter.getDefaultView();
    showWidget(currentTab);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.cci_news_fragment, container, false);
    // currentTab must be set before onActivityCreated picks the header label, and headers must
    // exist before the adapter is built.
    loadValuesFromArguments();
    populateWidgetHeaders();
    initViews(view);
    return view;
  }

  /**
   * A filter change rebuilds the current tab's list; for the All tab this re-reads the filter
   * string from CCNewsChannel.
   */
  @Override @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CCIEvent event) {
    if (event.getEventName().equalsIgnoreCase("NEWS_FILTER_TO_LIST_ITEM")) {
      showWidget(currentTab);
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Hides the activity's filter layout so it does not stay on screen while this fragment is
    // paused.
    showFilterLayout(false);
  }

  @Override public void onResume() {
    super.onResume();

    // The filter is restored only on the All tab, which matches what getWidget sets for each tab.
    if (currentTab == ALL_NEWS_TAB) {
      showFilterLayout(true);
    }
  }
}
