/*
 * Shows the trackers screen to users who hold CCI_MARKET_DATA. setupScreen inflates activity_cci,
 * binds the toolbar and loader, sets the title and records the "Marches/trackers" page.
 * showContent then creates a new Trackers instance without passing on any of the delegate's
 * arguments.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.trackers.ui.vmcs.universal.Trackers;

import fr.lorveto.android.common.R;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.services.rights.Right;
import app.base.services.rights.UserRights;

public class CCITrackersDelegate extends CCIScreenInnerDelegate {
	public Toolbar toolbar;

	public CCITrackersDelegate(final ScreenContext screenContext, final Bundle arguments, final boolean isEmbedded) {
		super(screenContext, arguments, isEmbedded);
	}

	@Override
	public boolean isAccessible(final UserRights right) {
		return right.hasRight(Right.CCI_MARKET_DATA);
	}

	@Override
	public void showContent(final ScreenActivity activity) {
		final Trackers trackers = new Trackers();

		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		final FragmentTransaction fragmentTransaction = fragmentManager.a();
		fragmentTransaction.a(R.id.cciContainerLayout, trackers, null);
		fragmentTransaction.b();
	}

	@Override
	public void setupScreen(final ScreenActivity activity) {
		activity.setContentView(R.layout.activity_cci);
		// Binding needs the layout set just above; without it the toolbar would not be found.
		ButterKnife.bind(this, activity);

        //menu config
		activity.setSupportActionBar(toolbar);
		activity.setTitle(R.string.common_cci_trackers);

		final ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.c(true);
		}
        // tracker must be assigned before setupScreen runs; the same path serves as both page name
        // and tracked page.
        tracker.forContentType("Marches")
                .withPageName("Marches/trackers")
                .trackPage("Marches/trackers");
    }
}
