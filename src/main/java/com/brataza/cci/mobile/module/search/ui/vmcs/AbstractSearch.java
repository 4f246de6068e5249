/*
 * Base fragment for search screens that turns search requests into service tasks and clicked
 * results into bus events. onCreate must run first, because every request uses the provider it
 * fetches. Each of the three request kinds keeps its own Task field and stops the previous task
 * before building a new one. The reply goes to an abstract response method that subclasses
 * implement. Errors are only logged, so a failed request produces no response call. Click handlers
 * post events on CCIEventBus, and snapshot navigation goes through the blacklist navigation bus
 * when a blacklist exists.
 */
package com.brataza.cci.mobile.module.search.ui.vmcs;

import android.os.Bundle;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.SearchItemsSelectedEvents;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.blacklist.navigation.CCIBlacklistNavigationBus;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.SearchServiceProvider;
import com.melretix.service.model.business.request.search.SearchRequestBm;
import com.melretix.service.model.business.response.LastVisitedBM;
import com.melretix.service.model.business.response.SearchSuggestion;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.search.data.CCSearchModuleConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public abstract class AbstractSearch extends BaseVmc {

    public static final String TAG = AbstractSearch.class.getName();

    public SearchServiceProvider serviceProvider;

    /**
     * Each task field holds the latest request of its kind and is null until that request is first
     * made. The start and stop helpers do nothing while it is null.
     */
    public Task lastVisitedTask;

    public Task searchSuggestionsTask;

    public Task instantSearchTask;

    /**
     * Set only by initHistorySettings, so it stays false until that method runs.
     */
    public boolean isSearchHistoryEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All request methods and updateInstantSearch use this provider, so none may be called
        // before onCreate.
        serviceProvider = ServiceFactory.getInstance().getSearchServiceProvider();
    }

    /**
     * Unlike the single-market branch of handleAlertSearchItemClick, this bundle has no market
     * code or name. It carries only the security code, its type, the alert counts and the
     * currency.
     */
    private void showMarketVenueSelectionScreen(String securityType, String isin, int alertCount, int maxCount, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("marketSelectedSecurityCode", isin);
        bundle.putString("marketSelectedSecurityCodeType", securityType);
        bundle.putInt("alertCount", alertCount);
        bundle.putInt("maxCount", maxCount);
        bundle.putString("CURRENCY", currency);
        CCIEventBus.post(new CCIEvent("event.encapsulatedsearch.marketselector" , bundle));
    }

    /**
     * Copies only the short name, ISIN and security type of each entry. Other fields, such as the
     * notation id, are not copied. An empty input gives an empty list.
     */
    private List<SecurityInformation> transformToSecInfo(List<LastVisitedBM> lastVisitedBMS) {
        List<SecurityInformation> securityInformationList = new ArrayList<>();

        for (LastVisitedBM lastVisitedBM : lastVisitedBMS) {
            SecurityInformation securityInformation = new SecurityInformation();
            securityInformation.setShortName(lastVisitedBM.getShortName());
            securityInformation.setIsin(lastVisitedBM.getIsin());
            securityInformation.setIdSecurityType(lastVisitedBM.getIdSecurityType());

            securityInformationList.add(securityInformation);
        }

        return securityInformationList;
    }

    /**
     * securityType is stored as given, while idSecurityType only decides whether securityName is
     * stored as the certificate sub-type name.
     */
    public CCSecurity createCCSecurity(String isIn, String idNotation, String idInstrument, int idSecurityType, String securityType,
                                       int securityCodeType, String name, String homeCode, String securityName) {

        CCSecurity security = new CCSecurity();
        security.setIdInstrument(idInstrument);
        security.setIdNotation(idNotation);
        security.setSecurityType(securityType);
        security.setSecurityCodeType(securityCodeType);
        security.setName(name);
        security.setHomeCode(homeCode);
        security.setIsin(isIn);
        if (idSecurityType == CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE.getIndex()) {
            security.setSubSecurityTypeName(securityName);
        }
        security.calculateUniqueKey();
        return security;
    }

    /**
     * Matching ignores case, so "war" and "WAR" both give 3. COM, MET and FUS all give 5, and any
     * unlisted code gives 0. A null argument throws NullPointerException at toUpperCase.
     */
    public int getSecurityTypeNumber(String securityType) {
        switch (securityType.toUpperCase()) {
            case "WAR":
                return 3; // Warrant
            case "CUR":
                return 4; // Currency
            case "STO":
                return 1; // Stock
            case "FUN":
                return 6; // Funds
            case "BON":
                return 2; // Bond
            case "RAT":
                return 12; // Rate
            case "CER":
                return 9; // Certificate
            case "COM":
            case "MET":
            case "FUS":
                return 5; // Commodity
            case "FUT":
                return 7; // Future
            case "IND":
                return 8;
            case "TUR":
                return 11;
            case "TRA":
                return 10;
            default:
                return 0;
        }

    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    public void requestSearchHistory() {

        // Any running history request is stopped first so an older reply cannot arrive after the
        // newer one.
        stopLastVisitedTask();

        lastVisitedTask = serviceProvider.getLastVisitedInstruments(new RequestCallback<List<LastVisitedBM>>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                // Only logged; onSearchHistoryResponse is not called for a failed request.
                LogProvider.logger.e(TAG, "requestSearchHistory$onError : ", exception);
            }

            @Override
            public void onDataChanged(List<LastVisitedBM> dataModel) {
                // A null reply is passed on as null, not as an empty list, so implementations must
                // handle both.
                if (null != dataModel) {
                    List<SecurityInformation> infoList = transformToSecInfo(dataModel);
                    onSearchHistoryResponse(infoList);
                } else {
                    onSearchHistoryResponse(null);
                }
            }

        });

        // Started directly, unlike the other two requests, which go through the null-checked start
        // helpers.
        lastVisitedTask.start();
    }

    public void requestSearchSuggestions(SearchRequestBm searchRequest) {
        stopSearchSuggestionTask();

        searchSuggestionsTask = serviceProvider.getSearchSuggestions(searchRequest, new RequestCallback<List<SearchSuggestion>>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "requestSearchSuggestions$onError : " + exception.getException());
            }

            @Override
            public void onDataChanged(List<SearchSuggestion> dataModel) {
                onSearchSuggestionResponse(dataModel);
            }

        });

        startSearchSuggestionTask();
    }

    public void requestInstantSearchData(String searchText) {
        stopInstantSearchTask();

        // Only the search text is set on the new request object.
        SearchRequestBm searchRequestBm = new SearchRequestBm();
        searchRequestBm.setSearchText(searchText);

        instantSearchTask = serviceProvider.getInstantSearchData(searchRequestBm, new RequestCallback<List<SecurityInformation>>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "requestInstantSearchDataonError : " + exception.getException());
            }

            @Override
            public void onDataChanged(List<SecurityInformation> dataModel) {
                onInstantSearchResponse(dataModel);
            }

        });

        startInstantSearchTask();
    }

    public void initHistorySettings() {
        // An empty stored value turns history on. Otherwise only "on", in any case, enables it:
        // "ON" enables, while "off" or any other text disables.
        if (SharedPreferenceUtils.getPref(CCSearchModuleConst.MODULE_SEARCH.SEARCH_HISTORY_SETTINGS_ID).equalsIgnoreCase("")) {
            isSearchHistoryEnabled = true;
        } else {
            isSearchHistoryEnabled = SharedPreferenceUtils.getPref(CCSearchModuleConst.MODULE_SEARCH.SEARCH_HISTORY_SETTINGS_ID).equalsIgnoreCase("on");
        }
    }

    public void startInstantSearchTask() {
        if (null != instantSearchTask) {
            instantSearchTask.start();
        }
    }

    public void startSearchSuggestionTask() {
        if (null != searchSuggestionsTask) {
            searchSuggestionsTask.start();
        }
    }

    public void stopInstantSearchTask() {
        if (null != instantSearchTask) {
            instantSearchTask.stop();
        }
    }

    public void stopSearchSuggestionTask() {
        if (null != searchSuggestionsTask) {
            searchSuggestionsTask.stop();
        }
    }

    public void stopLastVisitedTask() {
        if (null != lastVisitedTask) {
            lastVisitedTask.stop();
        }
    }

    /**
     * With a blacklist the event goes through the blacklist navigation bus; without one it is
     * posted directly.
     */
    public void manageAndPostEvent(CCSecurity security, CCIEvent ccEvent) {

        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        if (null != blacklist) {
            // A new navigation bus is built on each call from the blacklist information, and the
            // event and security are handed to it instead of being posted here.
            CCIBlacklistNavigationBus cciBlacklistNavigationBus = new CCIBlacklistNavigationBus(blacklist.getBlackListInformation());
            cciBlacklistNavigationBus.manageAndPostEvent(ccEvent, security);
        } else {
            CCIEventBus.post(ccEvent);
        }
    }


    /**
     * Sends the chosen security without using the result: the Boolean reply is ignored, and a
     * failure is logged only when an exception object is present.
     */
    public void updateInstantSearch(SecurityInformation securityInformation) {
        serviceProvider.sendSearchRequest(securityInformation, new RequestCallback<Boolean>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                if (null != exception) {
                    LogProvider.logger.e(TAG, "updateInstantSearch$onError : " + exception.getMessage());
                }
            }

            @Override
            public void onDataChanged(Boolean dataModel) {
                //Not handled
            }
        });
    }

    /**
     * The suggestion and instant callbacks forward the provider's list unchanged, so
     * implementations receive null whenever the provider delivers null.
     */
    public abstract void onInstantSearchResponse(List<SecurityInformation> securityInformation);

    public abstract void onSearchSuggestionResponse(List<SearchSuggestion> searches);

    public abstract void onSearchHistoryResponse(List<SecurityInformation> securityInformation);

    /**
     * position must be a valid index into searchResults; a null or empty list only logs.
     * alertCount and maxCount come from the fragment arguments, and missing keys read as 0 from
     * Bundle.getInt.
     */
    public void handleAlertSearchItemClick(int position, List<SearchSuggestion> searchResults) {

        if (null != searchResults && !searchResults.isEmpty()) {
            Bundle bundle = getArguments();
            int alertCount = bundle.getInt("alertCount");
            int maxCount = bundle.getInt("maxCount");

            SearchSuggestion securityInformation = searchResults.get(position);
            if (null != securityInformation) {
                String currency = securityInformation.getCurrency();
                int isAlertSecMultiMarketEnabled = securityInformation.isAlertSecMultiMarketEnabled();
                String isin = securityInformation.getIsin();
                String idNotation = securityInformation.getIdNotation();

                // Only a flag of exactly 1 takes the market-selection branch; any other value
                // creates the alert for the market named in the suggestion.
                if (isAlertSecMultiMarketEnabled == 1) {
                    String idSecurityType = String.valueOf(securityInformation.getIdSecurityType());
                    // Without an ISIN the click is logged and nothing is posted.
                    if (null != isin) {
                        //show market venue selection screen
                        showMarketVenueSelectionScreen(idSecurityType, isin, alertCount, maxCount, currency);
                    } else {
                        LogProvider.logger.e(TAG, "handleAlertSearchItemClick: isin null");
                    }

                } else {
                    // Single-market branch: the suggestion's own market code, market name and
                    // country go into the bundle, along with the same alert counts and currency.
                    String marketCode = securityInformation.getMarketCode();
                    String marketName = securityInformation.getMarketVenueName();
                    String countryCode = securityInformation.getCountryCode();

                    Bundle bundleData = new Bundle();
                    bundleData.putString("MARKET_CODE", marketCode);
                    bundleData.putString("MARKET_NAME", marketName);

                    bundleData.putString("isin", isin);
                    bundleData.putString("idnotation", idNotation);

                    bundleData.putInt("alertCount", alertCount);
                    bundleData.putInt("maxCount", maxCount);
                    bundleData.putString("CURRENCY", currency);
                    bundleData.putString("countryCode", countryCode);

                    CCIEventBus.post(new CCIEvent("event.encapsulatedsearch.searchtocreatealert", bundleData));
                }
            } else {
                LogProvider.logger.v(TAG, "handleAlertSearchItemClick: security info is null");
            }

        } else {
            LogProvider.logger.v(TAG, "handleAlertSearchItemClick: market Info not available");
        }
    }

    /**
     * Does nothing when securityInformation is null. Otherwise it builds one CCSecurity and either
     * opens a snapshot or adds the security to a watchlist, depending on isWatchlist.
     */
    public void handleNavigation(SecurityInformation securityInformation, boolean isWatchlist, long watchlistId) {
        if (null != securityInformation) {
            int idSecurityType = securityInformation.getIdSecurityType();
            String isin = securityInformation.getIsin();
            String idNotation = securityInformation.getIdNotation();

            // The numeric type is passed twice, as an int and as its decimal text, so type 9 is
            // stored as the string "9".
            CCSecurity security = createCCSecurity(isin, idNotation, securityInformation.getIdInstrument(), idSecurityType, String.valueOf(idSecurityType),
                    securityInformation.getSecurityCodeType(), securityInformation.getName(), securityInformation.getHomeCode(),
                    securityInformation.getNameSubSecurityType());

            Bundle bundle = new Bundle();
            if (!isWatchlist) {
                // The snapshot path wraps the security in SearchItemsSelectedEvents, while the
                // watchlist path stores the bare CCSecurity under the same key.
                bundle.putSerializable("SECURITY", new SearchItemsSelectedEvents(security));
                // A snapshot needs either a valid ISIN with a positive type or a valid notation
                // id. For example, an ISIN with type 0 and no notation fails both tests and posts
                // the unsupported-security event with no bundle.
                if ((Utils.isValidValue(isin) && idSecurityType > 0) || Utils.isValidValue(idNotation)) {
                    manageAndPostEvent(security, new CCIEvent("module.search.searchToSnapshot", bundle));
                } else {
                    LogProvider.logger.i(TAG, "Incomplete details for snapshot");
                    CCIEventBus.post(new CCIEvent("module.search.unsupportedSecurity", null));
                }
            } else {
                // The watchlist event is posted straight to CCIEventBus and skips the blacklist
                // handling in manageAndPostEvent.
                bundle.putSerializable("SECURITY", security);
                bundle.putLong("KEY_WATCHLIST_ID", watchlistId);
                CCIEventBus.post(new CCIEvent("module.search.addItemToWatchlist", bundle));
            }
        }
    }

}
