/*
 * Hosts a scrollable market-overview screen whose content is picked by the integer stored under
 * CONTENT_VIEW_TYPE in its arguments: either a grid of list widgets and an optional video teaser,
 * or one or two agenda lists. onCreateView inflates the layout, keeps rootView, fragmentsContainer
 * and spinningWheel for later use, sizes the grid cells once the first layout pass has measured
 * them, and wires two scroll listeners that share flagUIIsNotified to post STOP_UI_UPDATES and
 * START_UI_UPDATES under the event name "event.marketoverview.ui". onActivityCreated, which runs
 * after onCreateView, adds child fragments only to containers that are still empty, so a
 * re-created screen does not get duplicates. onEvent filters for the same event name and shows or
 * hides the spinning wheel.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.screen.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.CCExtendedScrollView;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.data.messaging.CCUIEvent;
import com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal.CCAgendaFragment;
import com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal.CCMarketOverviewListWidgets;
import com.brataza.cci.mobile.module.marketoverview.video.VideoTeaserFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

/**
 * Inhaltsfragment fuer verschiedene Container der Kuerzel Wachlisten
 */
public class CCMarketOverviewContentData extends CCIBaseFragment {

    public static final String TAG = CCMarketOverviewContentData.class.getSimpleName();
    /**
     * Navigation types written into the list widgets' arguments; only the commodities widget gets
     * BLACKLIST_NAVIGATION, and every other widget gets DEFAULT_NAVIGATION.
     */
    public static final int DEFAULT_NAVIGATION = 1;
    public static final int BLACKLIST_NAVIGATION = 0;
    /**
     * These keys name both the values this fragment reads from its own arguments (CONTENT_HEADER,
     * CONTENT_VIEW_TYPE) and the values it writes into the arguments of the child widgets it
     * creates.
     */
    public static final String BUNDLE_ARG_NAVIGATION_TYPE = "NAVIGATION_TYPE";
    public static final String BUNDLE_ARG_REQUEST_TYPE = "REQUEST_TYPE";
    public static final String BUNDLE_ARG_MARKET_TYPE = "MARKET_TYPE";
    public static final String BUNDLE_ARG_SECURITY_TYPE = "SECURITY_TYPE";
    public static final String BUNDLE_ARG_WIDGET_HEADER_TEXT = "WIDGET_HEADER_TEXT";
    public static final String BUNDLE_ARG_WATCHLIST_NAME = "WATCHLIST_NAME";
    public static final String BUNDLE_ARG_VIEW_TYPE = "CONTENT_VIEW_TYPE";
    public static final String BUNDLE_ARG_HEADER = "CONTENT_HEADER";

    /**
     * Watchlist names handed to the list widgets, one per widget kind; both top-flop widgets use
     * the same name.
     */
    public static final String WATCHLIST_NAME_TOPFLOP = "topflop";
    public static final String WATCHLIST_NAME_CURRENCIES = "CurrencyMarketOverview";
    public static final String WATCHLIST_NAME_COMMODITIES = "CommodityMarketOverview";
    public static final String WATCHLIST_NAME_RATES = "InterestRatesMarketOverview";

    /**
     * Security type codes are passed as strings; the top-flop widgets put the same code under both
     * the market type and the security type keys.
     */
    public static final String SECURITY_TYPE_TOPFLOP = "1";
    public static final String SECURITY_TYPE_COMMODITIES = "5";
    public static final String SECURITY_TYPE_CURRENCIES = "4";
    public static final String SECURITY_TYPE_RATES = "12";

    /**
     * Key for the component tag; only the two top-flop widgets and the currencies widget get a
     * tag, while commodities and rates leave it out.
     */
    public static final String BUNDLE_ARG_SHOW_ALL_COMPONENT_TAG = "SHOW_ALL_COMPONENT_TAG";

    public static final String COMPONENT_STOCKS_TOP_FLOP = "COMPONENT_STOCKS_TOP_FLOP";
    public static final String COMPONENT_STOCKS_SECONDARY_TOP_FLOP = "COMPONENT_STOCKS_SECONDARY_TOP_FLOP";
    public static final String COMPONENT_CURRENCIES = "COMPONENT_CURRENCIES";

    /**
     * Values compared against CONTENT_VIEW_TYPE in onActivityCreated; any other value, including
     * the 0 that a missing key reads as, adds no content at all.
     */
    public static final int WIDGET_MODE_MARKETOVERVIEW = 1;
    public static final int WIDGET_MODE_APPOINTMENT_ECONOMY = 2;
    public static final int WIDGET_MODE_APPOINTMENT_COMPANY = 3;
    public static final int WIDGET_MODE_ALL_APPOINTMENTS = 4;
    /**
     * Key and values handed to CCAgendaFragment to choose between market agenda events and company
     * agenda events.
     */
    public static final String BUNDLE_ARG_EVENT_TYPE = "EVENT_TYPE";
    public static final String EVENT_TYPE_MARKET = "Market";
    public static final String EVENT_TYPE_COMPANY = "Company";

    /**
     * Set in onCreateView; createMarketOverviewWidgets looks up its widget slots in this view, so
     * it may only run after the view has been created.
     */
    public View rootView;
    /**
     * Grid whose cells are resized after the first layout; its id also serves as the container id
     * for the agenda fragments.
     */
    public GridLayout fragmentsContainer;

    /**
     * Mit diesem Flag wird erkannt ob ui subscriber informiert ist oder nicht.
     * Die Info soll nur einmal und nicht bei jeder Scrollbewegung gesendet werden.
     */
    public final AtomicBoolean flagUIIsNotified = new AtomicBoolean(false);

    /**
     * Stays null until onCreateView runs; onEvent changes its visibility, so events handled before
     * then would find no view.
     */
    public ProgressBar spinningWheel = null;

    /**
     * Creates a new instance of the CCMarketOverviewContentData Content Fragment.
     *
     * @return CCMarketOverviewContentData instance.
     */
    public static CCMarketOverviewContentData newInstance(Bundle extras) {
        // The extras become the fragment's arguments, and onCreateView and onActivityCreated read
        // CONTENT_HEADER and CONTENT_VIEW_TYPE from them.
        CCMarketOverviewContentData fragment = new CCMarketOverviewContentData();
        fragment.setArguments(extras);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends the UI to event bus.
     * <p/>
     * It will be received and handled by the listener which is registered on the event bus.
     *
     * @param eventType
     *            Event type which will send to event bus. See {@link com.brataza.cci.mobile.module.marketoverview.data.messaging.CCUIEvent.UI_EVENT_TYPE}
     */
    private void postEvent(CCUIEvent.UI_EVENT_TYPE eventType) {
        // Event erzeugen
        Bundle eventData = new Bundle();
        // The enum is stored as a Serializable under "UI_EVENT_TYPE", which is the same key
        // onEvent casts it back from.
        eventData.putSerializable("UI_EVENT_TYPE", eventType);

        // The event name matches the filter in onEvent, so these STOP and START events also reach
        // that handler if the event bus delivers them there.
        ServiceHelper.sendEvent("event.marketoverview.ui", eventData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.cci_market_overview_content_securities,
                container, false);

        final CCITextView tvFooterHeader = (CCITextView) rootView.findViewById(R.id.maketover_footer_header);

        tvFooterHeader.setText(getArguments().getString(BUNDLE_ARG_HEADER));
        spinningWheel = (ProgressBar) rootView.findViewById(R.id.spinning_wheel);
        // Brought to the front so that, when it is shown, the wheel draws above the scroll content
        // that shares its parent.
        spinningWheel.bringToFront();

        // views
        fragmentsContainer = (GridLayout) rootView.findViewById(R.id.fragments_container);


        CCExtendedScrollView scrollView = (CCExtendedScrollView) rootView.findViewById(R.id.scrollview);

        // TOUCH LISTENER auf scroll view
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Kontrollieren ob MOVE gefeuert wurde
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        // Flag muss immer ueberprueft  werden, das hilft an fehlittelte message zu senden
                        && !flagUIIsNotified.get()) {
                    // Only the first MOVE of a drag posts STOP, because the flag then stays true
                    // until the scroll stops; a drag with twenty MOVE events therefore sends one
                    // event.
                    postEvent(CCUIEvent.UI_EVENT_TYPE.STOP_UI_UPDATES);
                    flagUIIsNotified.set(true);
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });

        // SCROLLSTOP LISTENER auf diese Scroll View VIEW
        scrollView.setOnScrollStoppedListener(new CCExtendedScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                // Resumes updates and clears the flag, so the next drag sends STOP again; a drag
                // followed by a stop therefore yields exactly one STOP and one START.
                postEvent(CCUIEvent.UI_EVENT_TYPE.START_UI_UPDATES);
                flagUIIsNotified.set(false);

            }
        });



        // Spaltenbreite mit Margin
        ViewTreeObserver vto = fragmentsContainer.getViewTreeObserver();
        // Sizing waits for a global layout because the measured width is still 0 before the first
        // layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the cells are sized only once;
                // the deprecated removal method is the reason for the SuppressWarnings annotation.
                fragmentsContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // width of a grid layout.
                int width = fragmentsContainer.getMeasuredWidth();
                int childCount = fragmentsContainer.getChildCount();

                // Only the children present at this first layout are resized.
                for (int i = 0; i < childCount; i++) {
                    // Grid Layout ENZELNE Views
                    View gridCellView = fragmentsContainer.getChildAt(i);

                    GridLayout.LayoutParams gridLayoutParams = (GridLayout.LayoutParams) gridCellView
                            .getLayoutParams();
                    // einstellen nur die vier Groessen
                    gridLayoutParams.setMargins(6, 0, 6, 6);

                    // Each cell gets the grid width split evenly across the columns, minus 10,
                    // using integer division; for example, 1080 px over 2 columns gives 540 - 10 =
                    // 530 px, with 6 px side margins added on each side.
                    gridLayoutParams.width = (width / fragmentsContainer.getColumnCount() - 10);

                    // und wieder setzen
                    gridCellView.setLayoutParams(gridLayoutParams);
                }
            }
        });

        return rootView;
    }

    /**
     * Collects every widget into one transaction and commits it once at the end. Each slot is
     * filled only while findFragmentById finds nothing there, so restored child fragments are kept
     * and not added twice. The video teaser and secondary top-flop slots are made visible only
     * when their Config flags are on; otherwise their visibility is left as the layout defines it.
     */
    private void createMarketOverviewWidgets() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        View parent = null;
        // The video teaser slot is shown while the flag is on, and a teaser is added only if the
        // slot is still empty.
        if(Config.getInstance().isVideoTeaserVisible()) {
            parent = rootView.findViewById(R.id.cci_market_overview_video_teaser_view);
            parent.setVisibility(View.VISIBLE);
            if (fragmentManager.findFragmentById(R.id.cci_market_overview_video_teaser_view) == null) {
                VideoTeaserFragment videoTeaserFragment = new VideoTeaserFragment();
                fragmentTransaction.add(R.id.cci_market_overview_video_teaser_view, videoTeaserFragment);
            }
        }

        // The primary top-flop widget is added regardless of any Config flag.
        if (fragmentManager.findFragmentById(R.id.mo_primary_top_flop_view) == null) {
            Bundle topFlopArgs = new Bundle();
            Fragment topFlopList = CCMarketOverviewListWidgets.newInstance();
            topFlopArgs.putString(BUNDLE_ARG_MARKET_TYPE, SECURITY_TYPE_TOPFLOP);
            topFlopArgs.putString(BUNDLE_ARG_SECURITY_TYPE, SECURITY_TYPE_TOPFLOP);
            topFlopArgs.putString(BUNDLE_ARG_WATCHLIST_NAME, WATCHLIST_NAME_TOPFLOP);
            topFlopArgs.putString(BUNDLE_ARG_WIDGET_HEADER_TEXT, getString(R.string.cci_marketoverview_fonds_topflops));
            topFlopArgs.putInt(BUNDLE_ARG_NAVIGATION_TYPE, DEFAULT_NAVIGATION);
            // REQUEST_TYPE is true only for the two top-flop widgets; every other widget gets
            // false.
            topFlopArgs.putBoolean(BUNDLE_ARG_REQUEST_TYPE, true);
            topFlopArgs.putString(BUNDLE_ARG_SHOW_ALL_COMPONENT_TAG, COMPONENT_STOCKS_TOP_FLOP);
            topFlopList.setArguments(topFlopArgs);
            fragmentTransaction.add(R.id.mo_primary_top_flop_view, topFlopList);
        }

        boolean secondaryTopFlopsVisible = Config.getInstance().isSecondaryTopFlopsVisible();

        if(secondaryTopFlopsVisible) {
            parent = rootView.findViewById(R.id.mo_secondary_top_flop_view);
            parent.setVisibility(View.VISIBLE);
            if (fragmentManager.findFragmentById(R.id.mo_secondary_top_flop_view) == null) {
                Bundle secondaryTopFlopBundle = new Bundle();
                Fragment secondaryTopFlop = CCMarketOverviewListWidgets.newInstance();
                secondaryTopFlopBundle.putString(BUNDLE_ARG_MARKET_TYPE, SECURITY_TYPE_TOPFLOP);
                secondaryTopFlopBundle.putString(BUNDLE_ARG_SECURITY_TYPE, SECURITY_TYPE_TOPFLOP);
                secondaryTopFlopBundle.putString(BUNDLE_ARG_WATCHLIST_NAME, WATCHLIST_NAME_TOPFLOP);
                secondaryTopFlopBundle.putString(BUNDLE_ARG_WIDGET_HEADER_TEXT, getString(R.string.cci_marketoverview_fonds_topflops));
                secondaryTopFlopBundle.putInt(BUNDLE_ARG_NAVIGATION_TYPE, DEFAULT_NAVIGATION);
                secondaryTopFlopBundle.putBoolean(BUNDLE_ARG_REQUEST_TYPE, true);
                // Apart from the target slot, the only difference from the primary top-flop
                // arguments is this component tag.
                secondaryTopFlopBundle.putString(BUNDLE_ARG_SHOW_ALL_COMPONENT_TAG, COMPONENT_STOCKS_SECONDARY_TOP_FLOP);
                secondaryTopFlop.setArguments(secondaryTopFlopBundle);
                fragmentTransaction.add(R.id.mo_secondary_top_flop_view, secondaryTopFlop);
            }
        }

        if (fragmentManager.findFragmentById(R.id.mo_currencies_view) == null) {
            Bundle currenciesArgs = new Bundle();
            Fragment currenciesList = CCMarketOverviewListWidgets.newInstance();
            currenciesArgs.putString(BUNDLE_ARG_MARKET_TYPE, SECURITY_TYPE_CURRENCIES);
            currenciesArgs.putString(BUNDLE_ARG_SECURITY_TYPE, SECURITY_TYPE_CURRENCIES);
            currenciesArgs.putString(BUNDLE_ARG_WATCHLIST_NAME, WATCHLIST_NAME_CURRENCIES);
            currenciesArgs.putString(BUNDLE_ARG_WIDGET_HEADER_TEXT, getString(R.string.cci_marketoverview_devices_currencies));
            currenciesArgs.putInt(BUNDLE_ARG_NAVIGATION_TYPE, DEFAULT_NAVIGATION);
            currenciesArgs.putBoolean(BUNDLE_ARG_REQUEST_TYPE, false);
            currenciesArgs.putString(BUNDLE_ARG_SHOW_ALL_COMPONENT_TAG, COMPONENT_CURRENCIES);
            currenciesList.setArguments(currenciesArgs);
            fragmentTransaction.add(R.id.mo_currencies_view, currenciesList);
        }

        if (fragmentManager.findFragmentById(R.id.mo_commodities_view) == null) {
            Bundle commoditiesArgs = new Bundle();
            Fragment commoditiesList = CCMarketOverviewListWidgets.newInstance();
            // Unlike the other widgets, commodities uses a literal market type that differs from
            // its security type constant, and it is the only widget that uses
            // BLACKLIST_NAVIGATION.
            commoditiesArgs.putString(BUNDLE_ARG_MARKET_TYPE, "3");
            commoditiesArgs.putString(BUNDLE_ARG_SECURITY_TYPE, SECURITY_TYPE_COMMODITIES);
            commoditiesArgs.putString(BUNDLE_ARG_WATCHLIST_NAME, WATCHLIST_NAME_COMMODITIES);
            commoditiesArgs.putString(BUNDLE_ARG_WIDGET_HEADER_TEXT, getString(R.string.cci_marketoverview_commodities));
            commoditiesArgs.putInt(BUNDLE_ARG_NAVIGATION_TYPE, BLACKLIST_NAVIGATION);
            commoditiesArgs.putBoolean(BUNDLE_ARG_REQUEST_TYPE, false);
            commoditiesList.setArguments(commoditiesArgs);
            fragmentTransaction.add(R.id.mo_commodities_view, commoditiesList);
        }

        if (fragmentManager.findFragmentById(R.id.mo_interest_rate_view) == null) {
            Bundle interestRateArgs = new Bundle();
            Fragment interestRateList = CCMarketOverviewListWidgets.newInstance();
            // Rates also uses a literal market type that differs from its security type constant,
            // and it gets no component tag.
            interestRateArgs.putString(BUNDLE_ARG_MARKET_TYPE, "2");
            interestRateArgs.putString(BUNDLE_ARG_SECURITY_TYPE, SECURITY_TYPE_RATES);
            interestRateArgs.putString(BUNDLE_ARG_WATCHLIST_NAME, WATCHLIST_NAME_RATES);
            interestRateArgs.putString(BUNDLE_ARG_WIDGET_HEADER_TEXT, getString(R.string.cci_marketoverview_tax_rates));
            interestRateArgs.putInt(BUNDLE_ARG_NAVIGATION_TYPE, DEFAULT_NAVIGATION);
            interestRateArgs.putBoolean(BUNDLE_ARG_REQUEST_TYPE, false);
            interestRateList.setArguments(interestRateArgs);
            fragmentTransaction.add(R.id.mo_interest_rate_view, interestRateList);
        }
        // If every slot is already filled, the commit applies an empty transaction.
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing network only shows an error message; the content below is still built.
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError( getActivity(),getActivity().getString(R.string.cci_networkconnectionerrormsg));
        }

        // Allgemeine Informationen aus dem Bundle
        int viewType = getArguments().getInt(BUNDLE_ARG_VIEW_TYPE);

        if (viewType == WIDGET_MODE_MARKETOVERVIEW) {
            createMarketOverviewWidgets();
        } else if (viewType == WIDGET_MODE_APPOINTMENT_ECONOMY) {
            Bundle agendaBundle = new Bundle();
            agendaBundle.putString(BUNDLE_ARG_EVENT_TYPE, EVENT_TYPE_MARKET);
            // The agenda fragment is created before the container check, but it is only added when
            // the container is still empty.
            Fragment agendaFragmentEconomy = CCAgendaFragment.newInstance(agendaBundle);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int id = fragmentsContainer.getId();
            // On re-creation the restored agenda fragment already occupies the container, so
            // nothing is added again.
            if (fragmentManager.findFragmentById(id) == null) {
                fragmentTransaction.add(id, agendaFragmentEconomy);
                fragmentTransaction.commit();
            }
        } else if (viewType == WIDGET_MODE_APPOINTMENT_COMPANY) {
            Bundle agendaBundle = new Bundle();
            agendaBundle.putString(BUNDLE_ARG_EVENT_TYPE, EVENT_TYPE_COMPANY);
            Fragment agendaFragmentCompany = CCAgendaFragment.newInstance(agendaBundle);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int id = fragmentsContainer.getId();
            if (fragmentManager.findFragmentById(id) == null) {
                fragmentTransaction.add(id, agendaFragmentCompany);
                fragmentTransaction.commit();
            }
        }else if(viewType==WIDGET_MODE_ALL_APPOINTMENTS){
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
            // Both agendas go into the same container in one transaction; the check only tests
            // whether any fragment is already there, so either both are added or neither is.
            Bundle agendaBundleMarket = ServiceHelper.createBundle(BUNDLE_ARG_EVENT_TYPE, EVENT_TYPE_MARKET);
            Bundle agendaBundleCompany = ServiceHelper.createBundle(BUNDLE_ARG_EVENT_TYPE, EVENT_TYPE_COMPANY);

            int id = fragmentsContainer.getId();
            if (fragmentManager.findFragmentById(id) == null) {
                fragmentTransaction.add(id,CCAgendaFragment.newInstance(agendaBundleMarket));
                fragmentTransaction.add(id,CCAgendaFragment.newInstance(agendaBundleCompany));
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // START is posted on every resume, so updates run whenever the screen becomes visible
        // again; the flag is not touched here.
        postEvent(CCUIEvent.UI_EVENT_TYPE.START_UI_UPDATES);
    }

    /**
     * Delivered on the main thread, so the view changes below can be made directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent pDataEvent) {
        // Auf UI-Events reagieren
        if (pDataEvent.getEventName().equalsIgnoreCase("event.marketoverview.ui")) {
            // The event's bundle is expected to hold the UI_EVENT_TYPE enum under the same key
            // that postEvent uses.
            CCUIEvent.UI_EVENT_TYPE uiEventType = (CCUIEvent.UI_EVENT_TYPE) pDataEvent.getBundle().get("UI_EVENT_TYPE");

            switch (uiEventType) {
                case SHOW_SPINNING_WHEEL:
                    spinningWheel.setVisibility(View.VISIBLE);
                    break;
                case HIDE_SPINNING_WHEEL:
                    spinningWheel.setVisibility(View.GONE);
                    break;
                // Any other type, including the START and STOP events this fragment posts while
                // scrolling, hides the wheel.
                default:
                    // Spinning Wheel ausblenden
                    spinningWheel.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
