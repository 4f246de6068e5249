/*
 * Empty class that the component builder's constructor takes and ignores.
 */
package net.norvemex.mescomptes.webview.identifianttelematique;

public final class IdentifiantTelematiqueModule {
}
