/*
 * Screen delegate that shows the order cancel fragment and decides which shell events close the
 * screen or reach the parent handler. The constructor reads the originating screen from the
 * arguments. setupScreen keeps the activity and puts the localized cancel title on the action bar.
 * onEvent relies on both, so setupScreen must run before any event arrives.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.ui.base.BaseActivity;
import app.core.ui.base.screen.ScreenContext;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.brataza.cci.mobile.module.ordercancel.ui.vmcs.OrderCancelVMC;

import fr.lorveto.android.common.R;

import java.util.Arrays;
import java.util.List;

import q0.b.a.a;
import q0.m.a.s;

public class CCICancelOrderDelegate extends CCIScreenInnerDelegate {
	
	@BindView(R.id.cciToolbar) public Toolbar toolbar;
	
	public Activity activity;
	public String originatingScreen;
	
	/**
	 * Event names that finish the activity whenever they are received.
	 */
	public static final List<String> cancelScreens = Arrays.asList(
			"module.ordercanel.orderdetails",
			"module.ordercanel.orderTosnapshot",
			"module.ordercanel.portfolio"
	);
	
	public CCICancelOrderDelegate(ScreenContext screenContext, Bundle arguments, boolean isLoaderVisible) {
		super(screenContext, arguments, isLoaderVisible);
		// arguments must be non-null here. A missing key leaves originatingScreen null, which then
		// matches neither check in onEvent.
		originatingScreen = arguments.getString("arg-originating-screen");
	}
	
	@Override
	public void showContent(BaseActivity activity) {
		Fragment fragment = new OrderCancelVMC();
		fragment.setArguments(arguments);
		s ft = activity.getSupportFragmentManager().a();
		ft.a(R.id.cciContainerLayout, fragment, null);
		ft.b();
	}
	
	@Override
	public void setupScreen(BaseActivity activity) {
		this.activity = activity;
		activity.setContentView(R.layout.activity_cci);
		ButterKnife.bind(this, activity);
		activity.setSupportActionBar(toolbar);
		a actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.a(activity.getResources().getString(R.string.common_cci_order_cancel_title));
			actionBar.c(true);
		}
		analyticsTracker
				.forContentType("Marches")
				.trackPage("Marches/portefeuille/etape 1 annuler un ordre");
	}
	
	@Override
	public void onEvent(ShellEvent event) {
		if (cancelScreens.contains(event.getEventName())) {
			activity.finish();
		}
		// For example, originatingScreen "CANCEL_ORDER" with event
		// "module.ordercanel.orderdetails" finishes the activity and is not passed on. Event
		// "module.ordercanel.portfolio" finishes it and is still passed to the parent.
		boolean isEventFromOrderDetailScreen = ("ORDER_DETAIL_CANCEL_ORDER".equals(originatingScreen)) && ("module.ordercanel.orderdetails".equals(event.getEventName()));
		boolean isEventFromPortofolioScreen = "CANCEL_ORDER".equals(originatingScreen) && "module.ordercanel.orderdetails".equals(event.getEventName());
		if (!(isEventFromOrderDetailScreen || isEventFromPortofolioScreen)) {
			super.onEvent(event);
		}
	}
}
