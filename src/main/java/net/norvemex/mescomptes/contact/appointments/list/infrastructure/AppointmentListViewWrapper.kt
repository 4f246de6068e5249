/*
 * Holds an AppointmentListView reference, exposed internally, and has no behaviour of its own.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure

class AppointmentListViewWrapper(internal val view: AppointmentListView)
