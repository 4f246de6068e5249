/*
 * Holds one CancelAppointmentView reference, exposed as a read-only property.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.infrastructure

class CancelAppointmentViewHolder(val view: CancelAppointmentView)
