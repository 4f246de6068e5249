/*
 * Connects a screen hosted by the app shell with the CCI module's event bus, and gives subclasses
 * hooks for layout, content and access checks. Events cross in both directions: onEvent posts
 * shell events named in appEventNames to CCIEventBus and routes all others through eventRouter.
 * onCCIEvent routes back to the shell only the CCI events named in snapshotEventNames. Nothing in
 * this class assigns eventRouter or tracker.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.brataza.cci.tx.service.logger.Logger;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.ui.screens.shell.events.EventRouter;
import app.base.services.tracking.analytics.Analytics;
import app.base.services.tracking.tracker.AnalyticsTracker;
import app.base.services.rights.UserRights;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

public abstract class CCIScreenInnerDelegate {
    /**
     * Matching against these names is exact and case-sensitive. No name here also appears in
     * snapshotEventNames; a name put in both would be posted to the CCI bus by onEvent and, if
     * this delegate receives it there, routed straight back by onCCIEvent.
     */
    public static final String[] appEventNames = {
            "app.event.orientation.landscape",
            "app.event.orientation.portrait",
            "app.event.resume",
            "app.event.pause",
            "event.video.thumbnail.show",
            "event.video.thumbnail.maximize",
            "SWITCH_VIDEO_TO_FULLSCREEN",
            "SWITCH_VIDEO_TO_PORTRAIT",
    };

    /**
     * A CCI event whose name is not in this list is dropped by this class. The list is scanned
     * linearly on each event, so its order has no effect.
     */
    public static final String[] snapshotEventNames = {
            "module.indices.indicesToSnapshot",
            "module.commodities.commoditiesToSnapshot",
            "module.certificate.certificatesToSnapshot",
            "module.leverage.leverageToSnapshot",
            "module.futures.futuresToSnapshot",
            "module.funds.fundsToSnapshot",
            "module.trackers.trackersToSnapshot",
            "module.currencies.currenciesToSnapshot",
            "module.bonds.bondsToSnapshot",
            "module.snapshot.snapshotnavigation", // NAVIGATION_EVENT
            "module.watchlist.watchlistToSnapshot", //WATCHLIST EVENT
            "module.news.newsToSnapshot",
            "module.marketoverview.videoNewsToSnapshot", //MARKET EVENT
            "module.search.searchToSnapshot", // SEARCH EVENT
            "module.snapshot.snaptoorder",
            "module.snapshot.fullscreen.orderbook",
            "module.alert.historyToSnapShot", // ALERT HISTORY TO SNAPSHOT
            "NEWS_LIST_TO_NEWS_DETAILS", //  News List to News Details,
            "module.snapshot.snaptonews",
            "module.snapshot.snaptowatchlist",
            "event.snapshot.addtowatchlist.cancel",
            "module.watchlist.watchlistnavigation",
            "module.search.searchnavigation",
            "module.watchlist.watchlistToOrder",
            "module.snapshot.snapshot.to.watchlist.idnotation.not.available",
            "module.snapshot.graphVMC",
            "event.encapsulatedsearch.exchangetocreatealert",
            "event.encapsulatedsearch.searchtocreatealert",
            "event.alert.CreateAlertVMC",
            "event.alert.ModifyAlertVMC",
            "module.create.modify.alert.toAlertCenterVMC",
            "event.alert.delete.success",
            "event.alert.create.modify.success",
            "VIDEO_WILL_ENTER_FULLSCREEN",
            "VIDEO_WILL_EXIT_FULLSCREEN",
            "event.video.teaser.selected",
            "VIDEO_TEASER_TO_VIDEO_NEWS_TAB",
            "event.encapsulatedsearch.marketselector",
            "event.video.thumbnail.permssion.request",
            "SNAPSHOT_ORDERBOOK_FULLSCREEN",
            "event.stocksoverview",
            "event.currenciesoverview",
    };

    /**
     * Passed to eventRouter with every routed event.
     */
    public final ScreenContext screenContext;
    public final Bundle arguments;
    public final boolean isEmbedded;

    /**
     * Filled by CCIScreenInnerDelegate_ViewBinding from R.id.cciGeneralLoader; it is null before
     * binding and again after unbind.
     */
    public View loaderView;

    public Analytics analytics;

    /**
     * onEvent and onCCIEvent dereference this, so it must be set before any event is delivered.
     */
    public EventRouter eventRouter;

    /**
     * The subclasses' setupScreen chains page tracking on this, so it must be set before
     * setupScreen runs.
     */
    public AnalyticsTracker tracker;

    public CCIScreenInnerDelegate(final ScreenContext screenContext, final Bundle arguments, final boolean isEmbedded) {
        this.screenContext = screenContext;
        this.arguments = arguments;
        this.isEmbedded = isEmbedded;
    }

    public void onLoad() {
    }

    public abstract void showContent(final ScreenActivity activity);

    abstract public void setupScreen(final ScreenActivity activity);

    public boolean onActivityResult(final ScreenActivity activity, final int requestCode,
                                    final int resultCode, final Intent data) {
        return false;
    }

    /**
     * The Up button goes to the activity's back handling and is reported as consumed; every other
     * item returns false so another handler can take it.
     */
    public boolean onHomeItemSelected(final ScreenActivity activity, final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    public boolean onCreateOptionsMenu(final ScreenActivity activity, final Menu menu) {
        // Do nothing
        return true;
    }

    /**
     * Estimate if the screen can be viewed. By default the screen is allowed.
     *
     * @param userRights  The rights object
     * @return         true if the screen can be viewed
     */
    public boolean isAccessible(final UserRights userRights) {
        return true;
    }

    /**
     * loaderView must be bound first. GONE rather than INVISIBLE means a hidden loader takes no
     * layout space.
     */
    public void setLoaderVisible(boolean visibility) {
        loaderView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * For a greenrobot EventBus subscriber: a matching event is rewrapped as a ShellEvent with the
     * same name and bundle and null as its second argument. For example,
     * "module.search.searchToSnapshot" is routed, while "app.event.resume" is ignored. A null name
     * matches nothing and is dropped.
     */
    @Subscribe
    public void onCCIEvent(CCIEvent ccievent){
        // if one of my dispatch events then dispatch it
        String eventName = ccievent.getEventName();
        if (Arrays.asList(snapshotEventNames).contains(eventName)){
            Logger.d("CCI", "onCCIEvent: " + eventName);
            ShellEvent event = new ShellEvent(ccievent.getEventName(), null, ccievent.getBundle());
            eventRouter.route(screenContext, event);
        }
    }

    /**
     * For example, "app.event.pause" is posted to CCIEventBus as a CCIEvent with the same name and
     * bundle. Every other event, including one with a null name, goes to eventRouter unchanged.
     */
    public void onEvent(ShellEvent event){
        String eventName = event.getEventName();
        if (Arrays.asList(appEventNames).contains(eventName)) {
            Logger.d("CCI", "onEvent: " + eventName);
            CCIEventBus.post(new CCIEvent(event.getEventName(), event.getBundle()));
        } else {
            eventRouter.route(screenContext, event);
        }
    }
}
