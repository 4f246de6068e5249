/*
 * Empty type; build() passes a null of it to pick a constructor.
 */
package net.norvemex.mescomptes.contact.masterbot;

public final class MasterbotScope {
}
