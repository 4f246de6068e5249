/*
 * Stores the built commands in the view's public presenter field, overwriting any earlier value.
 */
package net.norvemex.mescomptes.webview.identifianttelematique;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class IdentifiantTelematiqueMembersInjector {
	public static void injectController(IdentifiantTelematiqueWebView webView, WebViewCommands controller) {
		webView.identifiantTelematiquePresenter = controller;
	}
}
