/*
 * Empty class accepted by the component's five-argument constructor and then ignored.
 */
package net.norvemex.mescomptes.webview.identifianttelematique;

public final class IdentifiantTelematiqueHelper {
}
