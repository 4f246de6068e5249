/*
 * Carries the contact view into the dependency component's module.
 */
package net.norvemex.mescomptes.contact.eprivate

class EPrivateViewHolder(val view: EPrivateContactView)
