/*
 * Shows the detail of one news article in the markets section. createArguments builds the bundle
 * this delegate reads. setupScreen inflates the shared CCI layout, installs the bound toolbar with
 * the news title and sends the article page view. showContent reads the selected article and the
 * snapshot flag from the arguments and puts a CCINewsDetailFragment into R.id.cciContainerLayout.
 * No accessibility check is overridden here.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.melretix.cci.mobile.module.core.news.model.News;
import com.brataza.cci.mobile.module.news.ui.smartphone.CCINewsDetailFragment;

import fr.lorveto.android.common.R;

import app.common.core.tracking.analytics.AnalyticsTracker;
import app.common.ui.base.BaseActivity;
import app.common.ui.base.cci.ScreenContext;

import q0.b.a.a;
import q0.m.a.s;

public class CCINewsDetailDelegate extends CCIScreenInnerDelegate {

    public Toolbar toolbar;

    public CCINewsDetailDelegate(ScreenContext screenContext, Bundle arguments, boolean isEmbedded) {
        super(screenContext, arguments, isEmbedded);
    }

    /**
     * Copies every entry of initialBundle into a new Bundle and adds the snapshot flag, so the
     * caller's bundle is left unchanged. The "selectedNews" entry that showContent needs must
     * already be in initialBundle, because this method does not add it.
     */
    public static Bundle createArguments(Bundle initialBundle, boolean isFromSnapshot) {
        Bundle arguments = new Bundle(initialBundle);
        arguments.putBoolean("IS_FROM_SNAPSHOT_BUNDLE_KEY", isFromSnapshot);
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
        pageData.pageName = "Marches/actualites/detail article";
        pageData.pageLabel = "Marches/actualites/detail article";
        analytics.new PageView("Marches/actualites/detail article", pageData).send();
    }

    @Override
    public void showContent(BaseActivity activity) {
        s transaction;
        // Casts whatever is stored under "selectedNews" to News, so a value of another type fails
        // here; a missing entry becomes null.
        News selectedNews = (News) arguments.getSerializable("selectedNews");
        // getBoolean returns false when the key is absent, for example when the arguments were not
        // built by createArguments.
        boolean isFromSnapshot = arguments.getBoolean("IS_FROM_SNAPSHOT_BUNDLE_KEY");
        CCINewsDetailFragment newsDetail = CCINewsDetailFragment.newInstance(selectedNews, isFromSnapshot);
        transaction = activity.getSupportFragmentManager().a();
        transaction.a(R.id.cciContainerLayout, newsDetail, null);
        transaction.b();
    }
}
