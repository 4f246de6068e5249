/*
 * Empty type whose null value selects the builder's marker constructor.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

public final class ArbitrationValidationBuilderMarker {
}
