/*
 * Declares injection into an OnePrevView, marked with ViewScope.
 */
package net.norvemex.mescomptes.gedeo.oneprev

@ViewScope
interface OnePrevViewComponent {
    fun injectView(liveOnePrevProxyView: OnePrevView)
}
