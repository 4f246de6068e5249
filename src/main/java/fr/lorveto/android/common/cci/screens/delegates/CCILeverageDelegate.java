/*
 * Sets up the leverage products screen of the markets section. setupScreen inflates the shared CCI
 * layout, binds and installs the toolbar, sets the title and sends a page view under the "Marches"
 * scope. showContent places a LeverageProductOverview into R.id.cciContainerLayout, which exists
 * only after setupScreen has run. The screen is accessible only while the market data feature is
 * enabled.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.leverage.ui.vmcs.universal.LeverageProductOverview;

import fr.lorveto.android.common.R;

import app.common.core.features.Feature;
import app.common.core.features.FeatureSet;
import app.common.core.tracking.analytics.AnalyticsTracker;
import app.common.ui.base.BaseActivity;
import app.common.ui.base.cci.ScreenContext;

import q0.m.a.s;

public class CCILeverageDelegate extends CCIScreenInnerDelegate {

    /**
     * Set by CCILeverageDelegate_ViewBinding from R.id.cciToolbar; null before bind and after
     * unbind.
     */
    public Toolbar toolbar;

    public CCILeverageDelegate(ScreenContext screenContext, Bundle arguments, boolean isEmbedded) {
        super(screenContext, arguments, isEmbedded);
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        // Must run between setContentView and setSupportActionBar: the required lookup needs the
        // inflated layout, and the action bar needs a non-null toolbar.
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(toolbar);
        activity.setTitle(R.string.common_cci_leverage);
        q0.b.a.a supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.c(true);
        }
        // Page view tracking for the markets section
        AnalyticsTracker.TrackerScope trackerScope = tracker.scope("Marches");
        AnalyticsTracker analytics = trackerScope.this$0;
        // The page data is tied to the tracker and content type of the "Marches" scope; one page
        // string is reused for name, label and view.
        AnalyticsTracker.PageData pageData = analytics.new PageData(trackerScope.contentType);
        pageData.pageName = "Marches/produits a effet de levier";
        pageData.pageLabel = "Marches/produits a effet de levier";
        analytics.new PageView("Marches/produits a effet de levier", pageData).send();
    }

    @Override
    public boolean isAccessible(FeatureSet features) {
        // Disabled market data makes the screen unavailable.
        return features.isEnabled(Feature.CCI_MARKET_DATA);
    }

    @Override
    public void showContent(BaseActivity activity) {
        s transaction = activity.getSupportFragmentManager().a();
        transaction.a(R.id.cciContainerLayout, new LeverageProductOverview(), null);
        transaction.b();
    }
}
