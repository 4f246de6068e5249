/*
 * Empty marker type; passing a null of it selects the Builder's delegating constructor.
 */
package net.norvemex.mescomptes.advice;

public final class NoOpBuilderMarker {}
