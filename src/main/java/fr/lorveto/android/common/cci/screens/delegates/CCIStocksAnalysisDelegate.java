/*
 * Shows the stock analysis screen to users who hold CCI_MARKET_DATA. setupScreen inflates
 * activity_cci, binds the toolbar and loader, sets the title and records the "Marches/analyses sur
 * actions" page. showContent then creates a new StocksAnalysisScreen without passing on the
 * delegate's arguments.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.stocksanalysis.StocksAnalysisScreen;

import fr.lorveto.android.common.R;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.services.rights.Right;
import app.base.services.rights.UserRights;

public class CCIStocksAnalysisDelegate extends CCIScreenInnerDelegate {
	public Toolbar toolbar;

	public CCIStocksAnalysisDelegate(final ScreenContext screenContext, final Bundle arguments, final boolean isEmbedded){
		super(screenContext, arguments, isEmbedded);
	}

	@Override
	public boolean isAccessible(final UserRights right) {
		return right.hasRight(Right.CCI_MARKET_DATA);
	}

	@Override
	public void showContent(final ScreenActivity activity) {
		StocksAnalysisScreen stocksAnalysisScreen = new StocksAnalysisScreen();

		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		final FragmentTransaction fragmentTransaction = fragmentManager.a();
		fragmentTransaction.a(R.id.cciContainerLayout, stocksAnalysisScreen, null);
		fragmentTransaction.b();
	}

	@Override
	public void setupScreen(final ScreenActivity activity) {
		activity.setContentView(R.layout.activity_cci);
		// This must follow setContentView so the bound views exist.
		ButterKnife.bind(this, activity);

        //menu config
		activity.setSupportActionBar(toolbar);
		activity.setTitle(R.string.common_cci_stocks_analysis);

		final ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.c(true);
		}
        // tracker must be assigned before setupScreen runs, or this chain throws
        // NullPointerException.
        tracker.forContentType("Marches")
                .withPageName("Marches/analyses sur actions")
                .trackPage("Marches/analyses sur actions");
    }
}
