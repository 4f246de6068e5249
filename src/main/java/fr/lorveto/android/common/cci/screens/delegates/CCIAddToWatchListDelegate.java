/*
 * Screen delegate that hosts the watchlist add fragment inside the shared CCI activity layout.
 * setupScreen stores the activity and installs the bound toolbar as the action bar. showContent
 * places the fragment, given the delegate's arguments bundle, into the container view. onEvent
 * uses the stored activity, so setupScreen must run before any event arrives.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.ui.base.BaseActivity;
import app.core.ui.base.screen.ScreenContext;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.brataza.cci.mobile.module.watchlist.ui.WatchlistItemAddFragment;

import fr.lorveto.android.common.R;

import q0.b.a.a;
import q0.m.a.s;

public class CCIAddToWatchListDelegate extends CCIScreenInnerDelegate {
	
	@BindView(R.id.cciToolbar) public Toolbar toolbar;
	
	public BaseActivity activity;
	
	public CCIAddToWatchListDelegate(ScreenContext screenContext, Bundle arguments, boolean isLoaderVisible) {
		super(screenContext, arguments, isLoaderVisible);
	}
	
	@Override
	public void setupScreen(BaseActivity activity) {
		this.activity = activity;
		activity.setContentView(R.layout.activity_cci);
		// Binding must follow setContentView, because the toolbar it looks up exists only once the
		// layout is inflated.
		ButterKnife.bind(this, activity);
		activity.setSupportActionBar(toolbar);
		activity.setTitle(R.string.common_cci_add_to_watchlist);
		a actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.c(true);
		}
	}
	
	@Override
	public void showContent(BaseActivity activity) {
		Fragment cciFragment = new WatchlistItemAddFragment();
		cciFragment.setArguments(arguments);
		s ft = activity.getSupportFragmentManager().a();
		ft.a(R.id.cciContainerLayout, cciFragment, null);
		ft.b();
	}
	
	@Override
	public void onEvent(ShellEvent event) {
		// Only the cancel event ends the screen here; every other event falls through to the
		// parent handling.
		if ("event.snapshot.addtowatchlist.cancel".equals(event.getEventName())) {
			activity.finish();
		} else {
			super.onEvent(event);
		}
	}
	
	/**
	 * Static helper returning a new Bundle constructed from the given one, so changing the copy's
	 * mappings leaves the source bundle untouched.
	 */
	public static Bundle copyBundle(Bundle copied) {
		return new Bundle(copied);
	}
}
