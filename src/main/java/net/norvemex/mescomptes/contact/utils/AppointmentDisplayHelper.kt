/*
 * Adjusts appointment data for display when the caller's e-private flag is set. In that case, the
 * address and contact name are replaced by fixed ContactMenuTitles texts, a non-empty e-private
 * agent id replaces the advisor id, and appointment types are reordered. With the flag off, each
 * method hands its input back unchanged.
 */
package net.norvemex.mescomptes.contact.utils

import android.content.res.Resources
import fr.lorveto.core.entity.contact.AppointmentType
import net.norvemex.mescomptes.contact.ContactMenuTitles

class AppointmentDisplayHelper(private val resources: Resources) {

    fun resolveAddress(appointmentAddress: String, isBpfEPrivateSegment: Boolean): String {
        return if (isBpfEPrivateSegment) {
            resources.getString(ContactMenuTitles.E_PRIVATE_ADDRESS)
        } else appointmentAddress
    }

    fun resolveName(appointmentName: String, isBpfEPrivateSegment: Boolean): String {
        return if (isBpfEPrivateSegment) {
            resources.getString(ContactMenuTitles.E_PRIVATE_CONTACT_NAME)
        } else appointmentName
    }

    /**
     * Falls back to conseillerId when the flag is off or eprivateAgentId is null or empty. Every
     * path therefore yields a non-null value despite the nullable return type.
     */
    fun resolveAdvisorId(conseillerId: String, eprivateAgentId: String?, isBpfEPrivateSegment: Boolean): String? {
        return if (isBpfEPrivateSegment && eprivateAgentId.isNullOrEmpty().not())
            eprivateAgentId
        else
            conseillerId
    }

    fun sortAppointmentTypes(appointmentsType: List<AppointmentType>, isBpfEPrivateSegment: Boolean): List<AppointmentType> {
        return if (isBpfEPrivateSegment) {
            // sortedWith returns a new list and is stable, so types with equal codes keep their
            // input order.
            appointmentsType.sortedWith(AppointmentTypeComparator())
        } else appointmentsType
    }

    // Orders appointment types by descending type code
    class AppointmentTypeComparator : Comparator<AppointmentType> {
        override fun compare(firstObject: AppointmentType, secondObject: AppointmentType): Int {
            // Passing the second object first reverses the natural order. For example, type codes
            // 1, 3, 2 sort to 3, 2, 1.
            return compareValues(secondObject.typeCode, firstObject.typeCode)
        }
    }
}
