/*
 * Single-screen activity that applies a saved theme and places a watchlist fragment. The fragment
 * is the tablet or smartphone variant, chosen by device type. Its options menu writes a theme
 * choice to shared preferences and restarts the activity, so onCreate applies the new theme on the
 * next start.
 */
package com.brataza.cci.mobile.module.watchlist;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.watchlist.ui.WatchlistBaseVMC;
import com.brataza.cci.mobile.module.watchlist.ui.tablet.WatchlistVMC;

import java.util.Map;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class WatchlistActivity extends FragmentActivity {

    /**
     * Returns the stored "theme" int. Here 0 means Standard and any other value means Theme 1.
     */
    private int retriveTheme() {
        return SharedPreferenceUtils.getIntPref("theme");
    }

    private void saveTheme(int theme) {
        SharedPreferenceUtils.setIntPref("theme", theme);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView, because views inflated afterwards use the theme
        // that is active at that point.
        super.onCreate(savedInstanceState);

        // retrieving the last theme saved from the options menu in shared preferences
        if (retriveTheme() == 0) {
            this.setTheme(R.style.CCIThemes_Standard); // setting theme to
            // standard
        } else {
            this.setTheme(R.style.CCIThemes_Theme1); // setting theme to theme 1
        }
        setContentView(R.layout.cci_watchlist_layout_view);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        WatchlistBaseVMC subscriberVmc;
        // Both variants share the WatchlistBaseVMC type, so the transaction below treats them
        // alike.
        if(CCConfig.isTablet()){
            subscriberVmc=new WatchlistVMC();
        }else {
            subscriberVmc=new com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistVMC();
        }
        // Registers an Analytics whose methods all do nothing, so tracking calls made through the
        // registry are discarded.
        AnalyticsRegistry.INSTANCE.setAnalytics(new Analytics() {
            @Override
            public void trackLifecycle(String s) {

            }

            @Override
            public void trackLifecycle(String s, Map<String, ?> map) {

            }

            @Override
            public void trackState(String s) {

            }

            @Override
            public void trackState(String s, Map<String, ?> map) {

            }

            @Override
            public void trackAction(String s) {

            }

            @Override
            public void trackAction(String s, Map<String, ?> map) {

            }

            @Override
            public void trackArbitraryEvent(String s) {

            }

            @Override
            public void trackArbitraryEvent(String s, Map<String, ?> map) {

            }
        });
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate. Commit still runs, on an empty transaction.
        if (savedInstanceState == null) ft.add(R.id.cci_watchlist_screen_layout,subscriberVmc, null);

            ft.commit();
    }

    /* Creates the menu items */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 map directly to the theme values stored by onOptionsItemSelected.
        menu.add(1, 0, 1, "Standard");
        menu.add(1, 1, 2, "THEME 1");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id other than 0 saves 1, so every item except Standard selects Theme 1.
        if (item.getItemId() == 0)
            saveTheme(0); // if user selects Standard
        else
            saveTheme(1); // if user selects THEME 1
        // The activity starts a copy of itself and then finishes, so the new instance runs
        // onCreate with the saved theme.
        startActivity(getIntent());
        finish();

        return true;
    }
}
