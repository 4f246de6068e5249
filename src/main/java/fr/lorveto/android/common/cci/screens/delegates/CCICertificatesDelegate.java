/*
 * Screen delegate for certificates, gated on the CCI market data feature. setupScreen prepares the
 * shared CCI layout, the toolbar, the certificates title and a "Marches/certificates" page view.
 * showContent adds a Certificates fragment with no arguments to the container.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.services.features.Feature;
import app.core.services.features.SecurityContext;
import app.core.ui.base.BaseActivity;
import app.core.ui.base.screen.ScreenContext;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.certificate.ui.vmcs.universal.Certificates;

import fr.lorveto.android.common.R;

import q0.b.a.a;
import q0.m.a.s;

public class CCICertificatesDelegate extends CCIScreenInnerDelegate {
	
	@BindView(R.id.cciToolbar) public Toolbar toolbar;
	
	public CCICertificatesDelegate(ScreenContext screenContext,
								   Bundle arguments,
								   boolean isLoaderVisible) {
		super(screenContext, arguments, isLoaderVisible);
	}
	
	@Override
	public boolean isAccessible(SecurityContext securityContext) {
		return securityContext.hasFeature(Feature.CCI_MARKET_DATA);
	}
	
	@Override
	public void setupScreen(BaseActivity activity) {
		activity.setContentView(R.layout.activity_cci);
		// Must come after setContentView so the cciToolbar view exists to be bound;
		// setSupportActionBar next relies on the bound toolbar.
		ButterKnife.bind(this, activity);
		activity.setSupportActionBar(toolbar);
		activity.setTitle(R.string.common_cci_certificates);
		a actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.c(true);
		}
		// Tracking runs each time setupScreen is called, so a repeated setup records another page
		// view.
		analyticsTracker
				.forContentType("Marches")
				.trackPage("Marches/certificates");
	}
	
	@Override
	public void showContent(BaseActivity activity) {
		Fragment fragment = new Certificates();
		s ft = activity.getSupportFragmentManager().a();
		ft.a(R.id.cciContainerLayout, fragment, null);
		ft.b();
	}
}
