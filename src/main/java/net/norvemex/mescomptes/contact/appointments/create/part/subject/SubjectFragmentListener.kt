/*
 * Callback through which the subject screen reports it is attached.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.subject

interface SubjectFragmentListener {
    fun onFragmentAttached(fragment: AppointmentSubjectFragment)
}
