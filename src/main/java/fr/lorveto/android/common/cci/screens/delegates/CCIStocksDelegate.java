/*
 * Shows the stocks screen to users who hold CCI_MARKET_DATA. setupScreen inflates activity_cci,
 * binds the toolbar and loader, sets the title and records the "Marches/actions" page. showContent
 * then builds a StocksScreen and gives it the delegate's arguments Bundle.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.stocks.ui.screen.StocksScreen;

import fr.lorveto.android.common.R;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.services.rights.Right;
import app.base.services.rights.UserRights;

public class CCIStocksDelegate extends CCIScreenInnerDelegate {
    public Toolbar toolbar;

    public CCIStocksDelegate(final ScreenContext screenContext, final Bundle arguments, final boolean isEmbedded) {
        super(screenContext, arguments, isEmbedded);
    }

    @Override
    public boolean isAccessible(final UserRights right) {
        return right.hasRight(Right.CCI_MARKET_DATA);
    }

    @Override
    public void showContent(final ScreenActivity activity) {
        final Fragment stocksScreen = new StocksScreen();
        // The delegate's Bundle is passed on as is; a null one leaves the fragment without
        // arguments.
        stocksScreen.setArguments(arguments);

        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(R.id.cciContainerLayout, stocksScreen, null);
        fragmentTransaction.b();
    }

    @Override
    public void setupScreen(final ScreenActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        // Binding needs the layout that was set just above.
        ButterKnife.bind(this, activity);

        //menu config
        activity.setSupportActionBar(toolbar);
        activity.setTitle(R.string.common_cci_stocks);

        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.c(true);
        }
        // tracker must be assigned before setupScreen runs; the same path serves as both page name
        // and tracked page.
        tracker.forContentType("Marches")
                .withPageName("Marches/actions")
                .trackPage("Marches/actions");
    }

}
