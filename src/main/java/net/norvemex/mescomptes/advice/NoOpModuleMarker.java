/*
 * Empty marker type; passing a null of it selects AdviceHubComponentImpl's forwarding constructor.
 */
package net.norvemex.mescomptes.advice;

public final class NoOpModuleMarker {}
