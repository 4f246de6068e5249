/*
 * Empty type; the risk profile implementation's constructor overload takes it and ignores it.
 */
package net.norvemex.mescomptes.webview.profile;

public final class ModuleMarker {
}
