/*
 * Shows the securities-account variant of the CCI screen and handles its overflow menu.
 * `newIntent` packs the anonymized RIB into the screen bundle and tags the intent with the
 * SECURITIES screen type. `onCreate` obtains a `SecurityAccountPresenter`, and the lifecycle
 * callbacks use it in a fixed order: `onStart` registers it as the listener in its registry,
 * `onStop` clears that listener, and `onDestroy` dismisses its progress dialog.
 * `onCreateOptionsMenu` adds entries with ids 3, 4 and 5 to the first menu item's submenu.
 * `onOptionsItemSelected` switches on those same ids, so the two methods must keep the ids in
 * step.
 */
package net.norvemex.mescomptes.cci.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import client.app.core.session.SecurityAccountPresenter;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.webview.WebViewActivity;

import platform.shared.common.data.document.GdprDocument;
import platform.shared.common.feature.Feature;
import platform.shared.common.service.analytics.AnalyticsTracker;
import platform.shared.presentation.ui.cci.screen.CciScreenType;

import s0.b0.a.a.b.g.m.b.p;

/**
 * Extends the generic CCI screen; `screenController`, `sessionManager` and `analyticsEvents` used
 * below come from the base class.
 */
public class CCISecurityAccountActivity extends CCIScreenActivity {
    /**
     * Null until `onCreate` runs; `onStart`, `onStop`, `onDestroy` and the logout item all
     * dereference it without a check.
     */
    public SecurityAccountPresenter securityPresenter;

    public static Intent newIntent(Context context, String ribAnonymized, Bundle bundle) {
        // A non-null caller bundle is written into, so the caller's own Bundle gains the RIB key;
        // a null bundle is replaced by a fresh one.
        Bundle anonymizedBundle = bundle != null ? bundle : new Bundle();
        anonymizedBundle.putString("EXTRA_CCI_ANONYMOUS_RIB", ribAnonymized);
        // The screen type and the bundle travel as two separate extras, EXTRA_CCI_SCREEN and
        // EXTRA_CCI_BUNDLE.
        return (new Intent(context, CCISecurityAccountActivity.class)).putExtra("EXTRA_CCI_SCREEN", CciScreenType.SECURITIES).putExtra("EXTRA_CCI_BUNDLE", anonymizedBundle);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.securityPresenter = SecurityAccountPresenter.from(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.screenController.menuHelper.inflateMenu(this, menu);
        // Relies on the inflated menu's first item carrying a submenu; every extra entry below is
        // added there.
        SubMenu subMenu = menu.getItem(0).getSubMenu();

        if (this.sessionManager.featureFlags.isEnabled(Feature.CLIENT_PROFILE)) {
            // The label resource comes from the session manager, so the entry's text can differ
            // between sessions.
            this.addMenuItem(subMenu, 3, this.sessionManager.getProfileLabelRes(), p.b(this, R.drawable.ic_profil_client));
        }

        if (this.sessionManager.isRiskProfileAvailable()) {
            // The risk-profile entry exists only when the session reports a risk profile as
            // available.
            this.addMenuItem(subMenu, 4, R.string.profile_risk_profile_label, p.b(this, R.drawable.ic_profil_risque));
        }

        // Logout has no condition, so the submenu always ends up with at least this entry.
        this.addMenuItem(subMenu, 5, R.string.logout_title, p.b(this, R.drawable.ic_logout));
        return true;
    }

    /**
     * All entries use group 0 and order 0; the id passed here is the value `onOptionsItemSelected`
     * switches on.
     */
    public final void addMenuItem(SubMenu subMenu, int id, int title, Drawable icon) {
        subMenu.add(0, id, 0, title).setIcon(icon);
    }

    public void onDestroy() {
        // The presenter may never have opened a dialog, hence the null check before dismissing.
        if (this.securityPresenter.progressDialog != null) {
            this.securityPresenter.progressDialog.dismiss();
        }

        super.onDestroy();
    }

    public void onStart() {
        super.onStart();
        this.securityPresenter.listenerRegistry.setListener(this.securityPresenter);
    }

    public void onStop() {
        // Clearing the listener before `super.onStop` mirrors the registration in `onStart`, so
        // the presenter only acts as listener while the activity is started.
        this.securityPresenter.listenerRegistry.setListener(null);
        super.onStop();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        String screenName;

        switch (item.getItemId()) {
            case 3:
                AnalyticsTracker.TrackerScope menuScope = this.analyticsEvents.scope("Bouton");
                // The same profile document both picks this analytics label and is opened in the
                // web view just below.
                String element = this.sessionManager.getProfileDocument() == GdprDocument.CLIENT_PROFILE_PART ? "Quick access profil client ROP" : "Quick access profil financier ROP";
                s0.f.a.a.a.a(AnalyticsTracker.Companion, element, menuScope);
                startActivity(WebViewActivity.newIntent(this, this.sessionManager.getProfileDocument()));
                screenName = "Parametres";
                // After opening the web view, a page view is sent for the settings profile page,
                // with `pageName` and `pageLabel` both set to the subtitle.
                AnalyticsTracker.TrackerScope screenScope = this.analyticsEvents.scope(screenName);
                String subTitle = this.sessionManager.getProfileDocument() == GdprDocument.CLIENT_PROFILE_PART ? "Parametres/profil/profil client" : "Parametres/profil/profil financier";
                AnalyticsTracker.PageInfo pageInfo = this.analyticsEvents.new PageInfo(screenScope.contentType);
                pageInfo.pageName = subTitle;
                pageInfo.pageLabel = subTitle;
                this.analyticsEvents.new PageViewEvent(subTitle, pageInfo).send();
                return true;
            case 4:
                menuScope = this.analyticsEvents.scope("Bouton");
                s0.f.a.a.a.a(AnalyticsTracker.Companion, "Quick access profil de risque ROP", menuScope);
                // The risk-profile page always opens `RISK_PROFILE_PART`, whatever profile
                // document the session holds.
                startActivity(WebViewActivity.newIntent(this, GdprDocument.RISK_PROFILE_PART));
                screenName = "Parametres";
                screenScope = this.analyticsEvents.scope(screenName);
                subTitle = "Parametres/profil/profil de risque";
                pageInfo = this.analyticsEvents.new PageInfo(screenScope.contentType);
                pageInfo.pageName = subTitle;
                pageInfo.pageLabel = subTitle;
                this.analyticsEvents.new PageViewEvent(subTitle, pageInfo).send();
                return true;
            case 5:
                this.securityPresenter.logout();
                return true;
            default:
                // Any other id, including items from the inflated menu, goes to the base class.
                return super.onOptionsItemSelected(item);
        }
    }
}
