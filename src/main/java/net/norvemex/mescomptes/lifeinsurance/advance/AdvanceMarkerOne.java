/*
 * Empty final class; its type selects the four-argument FragmentComponentImpl constructor.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

public final class AdvanceMarkerOne {}
