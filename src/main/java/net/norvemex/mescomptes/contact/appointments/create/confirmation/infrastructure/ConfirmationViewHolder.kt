/*
 * Holds a ConfirmationView reference in a public read-only property.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure

class ConfirmationViewHolder(val view: ConfirmationView)
