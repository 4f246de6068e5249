package net.norvemex.mescomptes.webview.exceptionalcommunication;

import android.content.Context;
import android.content.Intent;

import fr.lorveto.android.common.webview.BaseWebViewController;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.WebViewActivity;

/**
 * Web view screen for one exceptional communication. The comex id travels in the launch intent
 * under "EXTRA_COMEX_ID", set by createIntent.
 */
public class WebViewExceptionalCommunicationActivity extends WebViewActivity {
	public static Intent createIntent(Context context, String comexId) {
		Intent intent = new Intent(context, WebViewExceptionalCommunicationActivity.class);
		intent.putExtra("EXTRA_COMEX_ID", comexId);
		return intent;
	}

	@Override
	public void setupViewController() {
		final Intent intent = getIntent();
		ServiceEndpoint url;
		Intent httpCookies = null;

		// Tablets get their own endpoint
		if (AppComponentHolder.INSTANCE.getComponent().getDeviceInfoManager().isTablet()) {
			url = ServiceEndpoint.EXCEPTIONAL_COMMUNICATION_TAB;
		} else {
			url = ServiceEndpoint.EXCEPTIONAL_COMMUNICATION;
		}

		// The endpoint is written back into the launch intent so that create can read it as
		// "EXTRA_URL". No redirect intent is passed (null).
		BaseWebViewController.putUrlExtras(intent, url, httpCookies);

		// create has to read the intent after putUrlExtras. Otherwise "EXTRA_URL" is missing and
		// the view gets a null endpoint.
		viewController = ExceptionalCommunicationWebView.create(this, getWindow().getDecorView(), intent, this);
		viewController.showPage();
	}
}
