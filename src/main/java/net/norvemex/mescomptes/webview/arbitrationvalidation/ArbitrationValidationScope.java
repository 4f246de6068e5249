/*
 * Empty type whose null value selects the component's marker constructor.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

public final class ArbitrationValidationScope {
}
