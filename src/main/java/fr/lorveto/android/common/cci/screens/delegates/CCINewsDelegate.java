/*
 * Shows the markets news list and its filter. setupScreen inflates the shared CCI layout, installs
 * the bound toolbar and sends the list page view. showContent puts a NewsFragment, built from the
 * delegate's arguments, into R.id.cciContainerLayout. The filter menu item opens a filter in one
 * of two ways: as a dialog when the delegate is embedded, or as a separate phone screen otherwise.
 * Each way reloads the list when it finishes: the embedded way through a shell event, the phone
 * way through the activity result. CCI events first go through the given filter, and only
 * unhandled ones reach the base delegate.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.brataza.cci.mobile.module.newsv2.NewsFragment;

import fr.lorveto.android.common.R;

import app.common.core.features.Feature;
import app.common.core.features.FeatureSet;
import app.common.core.tracking.analytics.AnalyticsTracker;
import app.common.ui.base.BaseActivity;
import app.common.ui.base.cci.ScreenContext;
import app.common.ui.base.cci.screens.CCIScreen;
import app.common.ui.base.cci.screens.NewsFilterDialog;
import app.common.ui.base.cci.screens.events.CCIEventFilter;

import q0.b.a.a;
import q0.m.a.s;

public class CCINewsDelegate extends CCIScreenInnerDelegate {

    public Toolbar toolbar;

    /**
     * Checked first for every CCI event; when it reports the event handled, the base class does
     * not see it.
     */
    public final CCIEventFilter eventFilter;
    /**
     * Kept because onEvent gets no activity parameter but still needs one to rebuild the list.
     */
    public final BaseActivity activity;

    public CCINewsDelegate(BaseActivity activity, ScreenContext screenContext, Bundle arguments, boolean isEmbedded, CCIEventFilter eventFilter) {
        super(screenContext, arguments, isEmbedded);
        this.activity = activity;
        this.eventFilter = eventFilter;
    }

    /**
     * Builds arguments holding only KEY_NEWS_TYPE set to 101; showContent passes such a bundle on
     * to NewsFragment.newInstance.
     */
    public static Bundle createArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_NEWS_TYPE", 101);
        return arguments;
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(toolbar);
        activity.setTitle(R.string.common_cci_news);
        a supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.c(true);
        }
        // Page view tracking for the markets section
        AnalyticsTracker.TrackerScope trackerScope = tracker.scope("Marches");
        AnalyticsTracker analytics = trackerScope.this$0;
        AnalyticsTracker.PageData pageData = analytics.new PageData(trackerScope.contentType);
        pageData.pageName = "Marches/actualites/liste actualites";
        pageData.pageLabel = "Marches/actualites/liste actualites";
        analytics.new PageView("Marches/actualites/liste actualites", pageData).send();
    }

    @Override
    public boolean onCreateOptionsMenu(BaseActivity activity, Menu menu) {
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.cci_common_news_menu, menu);
        // Returning true lets the activity show the inflated news menu.
        return true;
    }

    @Override
    public boolean onHomeItemSelected(BaseActivity activity, MenuItem item) {
        // Only the filter action is handled here; any other item returns false, so it is left to
        // other handlers.
        if (R.id.cci_common_action_filter == item.getItemId()) {
            AnalyticsTracker.TrackerScope trackerScope = tracker.scope("Marches");
            AnalyticsTracker analytics = trackerScope.this$0;
            AnalyticsTracker.PageData pageData = analytics.new PageData(trackerScope.contentType);
            pageData.pageName = "Marches/actualites/filtre";
            pageData.pageLabel = "Marches/actualites/filtre";
            analytics.new PageView("Marches/actualites/filtre", pageData).send();
            // Embedded mode shows the filter as a dialog in the current activity, tagged
            // "FilterDialog"; otherwise a separate screen is opened for a result.
            if (isEmbedded) {
                NewsFilterDialog filterDialog = new NewsFilterDialog();
                filterDialog.show(activity.getSupportFragmentManager(), "FilterDialog");
            } else {
                // 1990 is the request code of the phone filter screen
                screenContext.openScreen(CCIScreen.NEWS_FILTER_PHONE, null, 1990);
            }
            // Sending the filter page view and opening the filter both count as handling the item.
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(BaseActivity activity, int requestCode, int resultCode,
                                    Intent data) {
        // Only the phone flow waits for a result, so embedded delegates never consume one here.
        if (!isEmbedded) {
            switch (requestCode) {
                case 1990:
                    // For request 1990, RESULT_OK rebuilds the list; RESULT_CANCELED still returns
                    // true, but the current list stays as it is.
                    if (resultCode == Activity.RESULT_OK) {
                        showContent(activity);
                    }
                    return true;

                default:
                    break;
            }
        }
        // Any other request code, or any code in embedded mode, is left to other handlers.
        return false;
    }

    @Override
    public void onEvent(ShellEvent event) {
        if (isEmbedded) {
            // In embedded mode this event ends the dialog filter flow; the list is rebuilt and the
            // event does not reach the base class.
            if ("NEWS_FILTER_TO_LIST_ITEM".equals(event.getEventName())) {
                showContent(activity);
                return;
            }
        }
        // Every other event, and every event in phone mode, goes to the base delegate.
        super.onEvent(event);
    }

    @Override
    public void onCCIEvent(CCIEvent event) {
        if (eventFilter.handle(event)) {
            return;
        }
        super.onCCIEvent(event);
    }

    @Override
    public boolean isAccessible(FeatureSet features) {
        return features.isEnabled(Feature.CCI_MARKET_DATA);
    }

    @Override
    public void showContent(BaseActivity activity) {
        s transaction;
        transaction = activity.getSupportFragmentManager().a();
        // A new NewsFragment is created from the current arguments each time, so a reload after
        // filtering creates a new list.
        transaction.a(R.id.cciContainerLayout, NewsFragment.newInstance(arguments), null);
        transaction.b();
    }
}
