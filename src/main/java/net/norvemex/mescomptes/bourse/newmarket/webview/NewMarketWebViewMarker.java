/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview;

public final class NewMarketWebViewMarker {}
