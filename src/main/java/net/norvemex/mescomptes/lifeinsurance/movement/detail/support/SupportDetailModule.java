/*
 * Empty class with no members, so it declares no bindings of its own.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

public final class SupportDetailModule {
}
