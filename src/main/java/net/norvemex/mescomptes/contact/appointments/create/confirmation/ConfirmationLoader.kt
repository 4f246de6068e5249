/*
 * Single-method contract that triggers a load with no arguments or result.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation

interface ConfirmationLoader {
    fun load()
}
