/*
 * Wraps one AppLinkView in a holder that has no behaviour of its own.
 */
package fr.lorveto.bourse.newmarket

import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkView

class C2MarketsViewRedirectHolder (val C2MarketsViewRedirect: AppLinkView)
