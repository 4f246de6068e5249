/*
 * Screen delegate that shows the watchlist fragment, and isAccessible reports it available only
 * while CCI_MARKET_DATA is enabled. setupScreen inflates activity_cci, binds and installs the
 * toolbar as action bar with a title, and sends a page view. showContent then adds a tablet or
 * smartphone WatchlistVMC into cciContainerLayout depending on isEmbedded. setupScreen must run
 * first, because the container and toolbar exist only after setContentView.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.watchlist.ui.WatchlistBaseVMC;
import com.brataza.cci.mobile.module.watchlist.ui.tablet.WatchlistVMC;

import fr.lorveto.android.common.R;

import shared.platform.services.analytics.tagging.AnalyticsTracker;
import shared.platform.services.features.Feature;
import shared.platform.services.features.FeatureChecker;
import shared.platform.ui.common.BaseActivity;
import shared.platform.ui.common.screens.ScreenController;

public class CCIWatchlistDelegate extends CCIScreenInnerDelegate {
    /**
     * Assigned by CCIWatchlistDelegate_ViewBinding during ButterKnife.bind in setupScreen. It
     * stays null until then, so setSupportActionBar must follow the bind call.
     */
    public Toolbar toolbar;

    public CCIWatchlistDelegate(ScreenController controller, Bundle bundle, boolean z) {
        super(controller, bundle, z);
    }

    @Override
    public boolean isAccessible(FeatureChecker featureChecker) {
        return featureChecker.isEnabled(Feature.CCI_MARKET_DATA);
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(this.toolbar);
        activity.setTitle(R.string.common_cci_virtual_portfolio);
        ActionBar supportActionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null, so the action bar flag is set only when one exists.
        if (supportActionBar != null) {
            supportActionBar.c(true);
        }
        // The page view uses the same label for chapter, page name and view name, under the
        // content type the tracker assigns to "Marches".
        AnalyticsTracker.PageBuilder pageBuilder = this.tracker.forContent("Marches");
        AnalyticsTracker.PageInfo pageInfo = this.tracker.new PageInfo(pageBuilder.contentType);
        pageInfo.chapter = "Marches/place de marche";
        pageInfo.pageName = "Marches/place de marche";
        this.tracker.new PageView("Marches/place de marche", pageInfo).send();
    }

    @Override
    public void showContent(BaseActivity activity) {
        WatchlistBaseVMC watchlistVMC;
        // Embedded mode gets the tablet WatchlistVMC, and otherwise the smartphone class of the
        // same name is used. Both are held through WatchlistBaseVMC.
        if (this.isEmbedded) {
            watchlistVMC = new WatchlistVMC();
        } else {
            watchlistVMC = new com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistVMC();
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().a();
        transaction.a(R.id.cciContainerLayout, watchlistVMC, null);
        transaction.b();
    }
}
