/*
 * Empty type; the regular payments builder's constructor takes it and ignores it.
 */
package net.norvemex.mescomptes.webview.regularpayments;

public final class RegularPaymentsModule {

}
