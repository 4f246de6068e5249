/*
 * Sends watchlist requests to a watchlist service provider and manages two long-running tasks, one
 * for a watchlist's overview and one for its items. Most operations build or take a
 * WatchlistModelRequestBM, tag it with a CCIWatchlistRequestTypeEnum value and pass it with a
 * callback to sendWatchlistRequest. The item-changing calls wrap the caller's callback so that a
 * successful response restarts both tasks. Those tasks must first be stored by
 * initWatchListOverviewTask and initWatchlistItemsTask. A shared instance comes from getInstance,
 * and the filter value is kept in shared preferences.
 */
package com.brataza.cci.mobile.module.watchlist.compositer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.WatchListServiceProvider;
import com.melretix.service.model.business.request.watchlist.CCIWatchlistRequestTypeEnum;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm;
import com.melretix.service.model.business.response.watchlist.WatchListItem;
import com.melretix.service.model.business.response.watchlist.WatchListOverview;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistModuleGlobal;

import java.util.List;

public class WatchlistCompositer implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, so an unparcelled object carries no
     * provider and no tasks.
     */
    public static final Creator<WatchlistCompositer> CREATOR = new Creator<WatchlistCompositer>() {
        @Override
        public WatchlistCompositer createFromParcel(Parcel in) {
            return new WatchlistCompositer(in);
        }

        @Override
        public WatchlistCompositer[] newArray(int size) {
            return new WatchlistCompositer[size];
        }
    };
    /**
     * Lazily filled by getInstance; being public and non-final, other code can also read or
     * replace it directly.
     */
    public static WatchlistCompositer instance;
    public WatchListServiceProvider watchListServiceProvider;
    /**
     * Set by initWatchlistItemsTask and null until then, in which case the start and stop methods
     * skip it.
     */
    public Task watchListItemsTask;
    /**
     * Set by initWatchListOverviewTask and null until then, in which case the start and stop
     * methods skip it.
     */
    public Task watchlistOverviewTask;

    /**
     * Initialize Watchlist Compositer with Serviceprovider
     */
    public WatchlistCompositer() {
        // Every request method below goes through this provider, taken from the ServiceFactory
        // singleton.
        watchListServiceProvider = ServiceFactory.getInstance().getWatchListServiceProvider();
    }

    /**
     * Reads nothing, mirroring writeToParcel which writes nothing; watchListServiceProvider and
     * both tasks stay null in an object built here.
     */
    public WatchlistCompositer(Parcel in) {
    }

    /**
     * Get Static instance of WatchlistCompositer
     *
     * @return {@link WatchlistCompositer}
     */
    public static WatchlistCompositer getInstance() {
        // The first call creates the instance with the no-argument constructor; later calls return
        // that same object.
        if (instance == null) {
            instance = new WatchlistCompositer();
        }
        return instance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Create Cloud Watchlist
     *
     * @param watchlist to add
     */
    public void addNewCloudWatchlist(WatchlistBM watchlist, RequestCallback<WatchlistModelResponseBM> requestCallback) {
        // A fresh request holding only the watchlist and the ADD_WATCHLIST type; the callback is
        // passed straight through, so no null-response check or task restart happens here.
        WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM();
        watchlistModelRequestBM.setWatchlist(watchlist);
        watchlistModelRequestBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.ADD_WATCHLIST);
        watchListServiceProvider.sendWatchlistRequest(watchlistModelRequestBM, requestCallback);
    }

    /**
     * Remove item from Watchlist
     *
     * @param watchlistModelRequest - the item that will be removed
     */
    public void deleteWatchlistItem(final WatchlistModelRequestBM watchlistModelRequest, final RequestCallback<WatchlistModelResponseBM> requestCallback) {
        // Overwrites the request type on the caller's own object, so that object now carries
        // DELETE_WATCHLIST_ITEM if it is reused.
        watchlistModelRequest.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.DELETE_WATCHLIST_ITEM);
        watchListServiceProvider.sendWatchlistRequest(watchlistModelRequest, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException error) {
                requestCallback.onError(error);
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM data) {
                // A null response becomes an error with the message "response is null". On success
                // the caller is told first, then each task is stopped and started again so the
                // overview and item list reflect the deletion.
                if (data != null) {
                    requestCallback.onDataChanged(data);
                    startWatchlistOverviewTask();
                    startWatchlistItemsTask();
                } else {
                    requestCallback.onError(new MarketDataServiceException("response is null"));
                }
            }
        });
    }

    /**
     * Delete Watchlist
     *
     * @param watchlist wath will be deleted
     */
    public void deleteWebWatchlist(WatchlistBM watchlist, RequestCallback<WatchlistModelResponseBM> ressponseCallback) {
        // Same shape as addNewCloudWatchlist with the DELETE_WATCHLIST type; the callback is
        // passed through unwrapped, so no tasks are restarted.
        WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM();
        watchlistModelRequestBM.setWatchlist(watchlist);
        watchlistModelRequestBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.DELETE_WATCHLIST);
        watchListServiceProvider.sendWatchlistRequest(watchlistModelRequestBM, ressponseCallback);
    }

    /**
     * Update Cloud Watchlist
     *
     * @param watchlist for update
     */
    public void editCloudWatchlist(WatchlistBM watchlist, RequestCallback<WatchlistModelResponseBM> responseCallback) {
        // Unlike add and delete, the watchlist is handed to the request constructor instead of to
        // setWatchlist.
        WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM(watchlist);
        watchlistModelRequestBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.MODIFY_WATCHLIST);
        watchListServiceProvider.sendWatchlistRequest(watchlistModelRequestBM, responseCallback);
    }

    /**
     * Get list of Cloud Watchlist
     */
    public void getCloudWatchlists(RequestCallback<WatchlistModelResponseBM> requestCallback) {
        WatchlistModelRequestBM watchlistModelRequestBM = new WatchlistModelRequestBM();
        // No watchlist is set; the GET_WATCHLISTS type alone selects the request.
        watchlistModelRequestBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.GET_WATCHLISTS);
        watchListServiceProvider.sendWatchlistRequest(watchlistModelRequestBM, requestCallback);
    }

    /**
     * Return stored Watchlist Filter
     *
     * @return filter
     */
    public int getFilter() {
        // Returns whatever int SharedPreferenceUtils holds under WATCHLIST_FILTER; saveFilter
        // writes the same key.
        return SharedPreferenceUtils.getIntPref(WatchlistModuleGlobal.WATCHLIST_FILTER);
    }

    /**
     * Create the Watchlist Overview task
     */
    public void initWatchListOverviewTask(long watchlistId, RequestCallback<WatchListOverview> requestCallback) {
        // Replaces any task stored earlier; startWatchlistOverviewTask later stops and starts
        // whatever task is held here.
        watchlistOverviewTask = watchListServiceProvider.getWatchListOverview(watchlistId, requestCallback);
    }

    /**
     * Create the Watchlist items task
     *
     * @param watchlistRequestBm Params
     */

    public void initWatchlistItemsTask(WatchlistRequestBm watchlistRequestBm,
                                              final RequestCallback<List<WatchListItem>> responseCallback) {
        // With no provider, as in an instance built from a Parcel, the stored items task is left
        // unchanged and the callback is not used.
        if(watchListServiceProvider != null) {
            watchListItemsTask = watchListServiceProvider.getWatchList(
                    watchlistRequestBm,
                    responseCallback);
        }
    }

    /**
     * modify an exist watchlist item
     *
     * @param watchlistModelRequestBM
     */

    public void modifyWatchlistItem(final WatchlistModelRequestBM watchlistModelRequestBM,
                                    final RequestCallback<WatchlistModelResponseBM> callback) {
        // When the request, its watchlist or its item is null, nothing is sent and the callback is
        // never called.
        if (watchlistModelRequestBM != null && watchlistModelRequestBM.getWatchlist() != null && watchlistModelRequestBM.getWatchlistItem() != null) {
            watchlistModelRequestBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.MODIFY_WATCHLIST_ITEM);
            watchListServiceProvider.sendWatchlistRequest(watchlistModelRequestBM, new RequestCallback<WatchlistModelResponseBM>() {
                @Override
                public void onError(MarketDataServiceException error) {
                    callback.onError(error);
                }

                @Override
                public void onDataChanged(WatchlistModelResponseBM data) {
                    // Same handling as in deleteWatchlistItem: null turns into an error, and
                    // success notifies the caller and then restarts both tasks.
                    if (data != null) {
                        callback.onDataChanged(data);
                        startWatchlistOverviewTask();
                        startWatchlistItemsTask();
                    } else {
                        callback.onError(new MarketDataServiceException("response is null"));
                    }
                }
            });
        }
    }

    /**
     * Save Watchlist Filter
     *
     * @param filter
     */
    public void saveFilter(int filter) {
        // Stored under WATCHLIST_FILTER, the same key getFilter reads.
        SharedPreferenceUtils.setIntPref(WatchlistModuleGlobal.WATCHLIST_FILTER, filter);
    }

    /**
     * Restart Watchlist Items Task
     */
    public void startWatchlistItemsTask() {
        // Stopping first makes this a restart: a running task is stopped before start is called
        // again. With no task stored yet, nothing happens.
        stopWatchlistItemsTask();
        if (watchListItemsTask != null) {
            watchListItemsTask.start();
        }
    }

    /**
     * Restart Watchlist Overview Task
     */
    public void startWatchlistOverviewTask() {

        // Same stop-then-start order as startWatchlistItemsTask, applied to the overview task.
        stopWatchlistOverviewTask();
        if (watchlistOverviewTask != null) {
            watchlistOverviewTask.start();
        }
    }

    /**
     * Stop Watchlist Items Task
     */
    public void stopWatchlistItemsTask() {
        // The null check lets this be called before initWatchlistItemsTask has stored a task.
        if (watchListItemsTask != null) {
            watchListItemsTask.stop();
        }
    }

    /**
     * Stop Watchlist Overview Task
     */
    public void stopWatchlistOverviewTask() {
        // The null check lets this be called before initWatchListOverviewTask has stored a task.
        if (watchlistOverviewTask != null) {
            watchlistOverviewTask.stop();
        }
    }
}
