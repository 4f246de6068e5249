/*
 * Routes a WebViewModel. A title of exactly "OFFRES MINEURS" goes through the minor-offer handling
 * and then launches the permission check. Any other title opens WebViewProductActivity with the
 * URL, the title and the visitor id.
 */
package net.norvemex.mescomptes.producthub.card

import fr.lorveto.hubproduct.nextstep.infrastructure.WebViewModel
import net.norvemex.mescomptes.producthub.webview.WebViewProductActivity

fun goToWebView(
    webViewModel: WebViewModel,
    activity: ProductCardActivity
) {
    // The match is exact and case-sensitive, so "Offres mineurs" takes the ordinary web-view path.
    if (webViewModel.title == "OFFRES MINEURS") {
        ProductCardActivity.handleMinorOffer(activity, webViewModel)
        ProductCardActivity.getCheckPermissionsForWebview(activity).launch(Unit)
    } else {
        activity.startActivity(
            WebViewProductActivity.newIntent(
                activity,
                webViewModel.url,
                webViewModel.title,
                ProductCardActivity.getVisitorId(activity)
            )
        )
    }
}
