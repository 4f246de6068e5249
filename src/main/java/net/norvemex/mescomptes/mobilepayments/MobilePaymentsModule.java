/*
 * Empty class; shown code uses it only as an ignored constructor marker.
 */
package net.norvemex.mescomptes.mobilepayments;

public final class MobilePaymentsModule {
}
