package net.norvemex.mescomptes.contact.appointments.create

/**
 * Factory used to create a new instance of AppointmentCreateData
 */
class AppointmentCreateDataFactory {

    /**
     * Each call returns a fresh, empty instance, so state from a previous flow never carries over.
     */
    fun createData(): AppointmentCreateData = AppointmentCreateData()
}
