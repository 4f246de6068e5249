/*
 * Sets up the funds screen of the markets section. setupScreen inflates the shared CCI layout,
 * binds and installs the toolbar, sets the title and records a page view. showContent then places
 * a FundsOverview into the container of that layout, so it depends on setupScreen having run
 * first: R.id.cciContainerLayout exists only once activity_cci is the content view. isAccessible
 * makes the screen depend on the market data feature.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal.FundsOverview;

import fr.lorveto.android.common.R;

import app.common.core.features.Feature;
import app.common.core.features.FeatureSet;
import app.common.core.tracking.analytics.AnalyticsTracker;
import app.common.ui.base.BaseActivity;
import app.common.ui.base.cci.ScreenContext;

import q0.m.a.s;

public class CCIFundsDelegate extends CCIScreenInnerDelegate {

    /**
     * Set by ButterKnife.bind through CCIFundsDelegate_ViewBinding from R.id.cciToolbar; it is
     * null before binding and after unbind.
     */
    public Toolbar toolbar;

    public CCIFundsDelegate(ScreenContext screenContext, Bundle arguments, boolean isEmbedded) {
        super(screenContext, arguments, isEmbedded);
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        // Binding has to come after setContentView, because the required toolbar lookup fails
        // while activity_cci is not inflated. It has to come before setSupportActionBar, which
        // would otherwise receive null.
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(toolbar);
        activity.setTitle(R.string.common_cci_funds);
        q0.b.a.a supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.c(true);
        }
        // Page view tracking for the markets section
        AnalyticsTracker.TrackerScope trackerScope = tracker.scope("Marches");
        AnalyticsTracker analytics = trackerScope.this$0;
        // PageData is built on the tracker that owns the "Marches" scope and carries that scope's
        // content type; the same page name is used for pageName, pageLabel and the PageView.
        AnalyticsTracker.PageData pageData = analytics.new PageData(trackerScope.contentType);
        pageData.pageName = "Marches/fonds";
        pageData.pageLabel = "Marches/fonds";
        analytics.new PageView("Marches/fonds", pageData).send();
    }

    @Override
    public boolean isAccessible(FeatureSet features) {
        // False whenever Feature.CCI_MARKET_DATA is disabled, whatever else the feature set
        // contains.
        return features.isEnabled(Feature.CCI_MARKET_DATA);
    }

    @Override
    public void showContent(BaseActivity activity) {
        s transaction = activity.getSupportFragmentManager().a();
        transaction.a(R.id.cciContainerLayout, new FundsOverview(), null);
        transaction.b();
    }
}
