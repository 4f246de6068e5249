/*
 * Declares an empty final class with no members, state or behavior.
 */
package net.norvemex.mescomptes.contact.eprivate.detail;

public final class EPrivateDetailScope {
}
