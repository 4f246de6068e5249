/*
 * Shows the CCI search screen to users who hold CCI_MARKET_DATA. setupScreen inflates
 * activity_cci, binds the toolbar and loader, installs the toolbar as the action bar and records
 * the page view. showContent then adds a new SearchVMC to cciContainerLayout, and Up navigation
 * finishes the activity.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.search.ui.vmcs.SearchVMC;

import fr.lorveto.android.common.R;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.services.rights.Right;
import app.base.services.rights.UserRights;

public class CCISearchDelegate extends CCIScreenInnerDelegate {
	public Toolbar toolbar;

	public CCISearchDelegate(final ScreenContext screenContext, final Bundle arguments, final boolean isEmbedded){
		super(screenContext, arguments, isEmbedded);
	}

	@Override
	public boolean isAccessible(final UserRights userRights) {
		return userRights.hasRight(Right.CCI_MARKET_DATA);
	}

	@Override
	public void showContent(final ScreenActivity activity) {
		SearchVMC searchVMC = new SearchVMC();

		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// The search fragment is added through a fragment transaction. The
		// container id must exist in activity_cci.
		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The fragment is added, not replaced, so each call to showContent stacks another
		// SearchVMC in the container.
		fragmentTransaction.add(R.id.cciContainerLayout, searchVMC, null);
		fragmentTransaction.commit();
	}

	@Override
	public void setupScreen(final ScreenActivity activity) {
		activity.setContentView(R.layout.activity_cci);
		// This must follow setContentView, because binding looks up the toolbar and loader in the
		// layout just inflated.
		ButterKnife.bind(this, activity);


        //menu config
		activity.setSupportActionBar(toolbar);
		activity.setTitle(R.string.common_cci_recherche);

		final ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
        // tracker must already be assigned; the same path serves as both page name and tracked
        // page.
        tracker.forContentType("Marches")
                .withPageName("Marches/recherche/accueil")
                .trackPage("Marches/recherche/accueil");
    }

    @Override
    public boolean onHomeItemSelected(final ScreenActivity activity, final MenuItem item) {
		// Up finishes the activity directly instead of calling onBackPressed as the base class
		// does. All other items fall through to the base, which returns false for them.
		if (item.getItemId() == android.R.id.home) {
			activity.finish();
			return true;
		}
		return super.onHomeItemSelected(activity, item);
	}
}
