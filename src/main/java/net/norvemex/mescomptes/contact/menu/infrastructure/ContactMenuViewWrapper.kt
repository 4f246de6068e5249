/*
 * Holds a ContactMenuView reference and adds no behaviour of its own.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

class ContactMenuViewWrapper(val view: ContactMenuView)
