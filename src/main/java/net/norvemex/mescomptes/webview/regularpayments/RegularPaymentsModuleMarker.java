/*
 * Empty type; the regular payments implementation's constructor overload takes it and ignores it.
 */
package net.norvemex.mescomptes.webview.regularpayments;

public final class RegularPaymentsModuleMarker {
}
