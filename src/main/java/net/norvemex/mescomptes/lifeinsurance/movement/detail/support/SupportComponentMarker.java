/*
 * Empty class with no members; nothing in these files refers to it.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

public final class SupportComponentMarker {

}
