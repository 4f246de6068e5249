/*
 * Turns a PhoneStatus into the pill shown for a phone number: a label, a flag that is true only
 * for UPDATED, and a color resource. Both helpers switch on the same status, and any status they
 * don't list falls into their else branches, which give the "not active" text and the platform
 * black color.
 */
package net.norvemex.mescomptes.profile

import android.content.Context
import fr.lorveto.android.common.phonenumber.status.PillStatusPresenter
import fr.lorveto.android.common.phonenumber.status.PillViewModel
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import net.norvemex.mescomptes.R

class PhoneNumberStatusMapper(val context: Context) : PillStatusPresenter {
    override fun present(phoneNumberStatus: PhoneStatus): PillViewModel {
        // The pill is built from three values in this order: text, the UPDATED check, then the
        // color resource ID.
        return PillViewModel(

                getStatusText(phoneNumberStatus),
                phoneNumberStatus == PhoneStatus.UPDATED,
                getStatusColor(phoneNumberStatus)

        )
    }

    /**
     * NOT_CONFIRMED, TO_UPDATE and NOT_ACTIVE share the "to update" text. PENDING,
     * PENDING_ACTIVATION and BLOCKED share the "needed action" text.
     */
    private fun getStatusText(phoneNumberStatus: PhoneStatus) = when (phoneNumberStatus) {
        PhoneStatus.NOT_CONFIRMED,
        PhoneStatus.TO_UPDATE,
        PhoneStatus.NOT_ACTIVE ->
            context.getString(R.string.phone_number_to_update)
        PhoneStatus.BLOCKED_WHEN_UPDATED -> context.getString(R.string.phone_number_blocked)
        PhoneStatus.PENDING,
        PhoneStatus.PENDING_ACTIVATION ->
            context.getString(R.string.phone_number_needed_action)
        PhoneStatus.BLOCKED -> context.getString(R.string.phone_number_needed_action)
        PhoneStatus.UPDATED -> context.getString(R.string.phone_number_updated)
        else -> context.getString(R.string.phone_number_not_active)
    }

    /**
     * Returns a color resource ID, not a resolved color value. Error and warning group the
     * statuses differently from the text: BLOCKED_WHEN_UPDATED gets the error color but its own
     * text.
     */
    private fun getStatusColor(phoneNumberStatus: PhoneStatus): Int {
        val statusColor = when (phoneNumberStatus) {
            PhoneStatus.TO_UPDATE,
            PhoneStatus.NOT_CONFIRMED,
            PhoneStatus.NOT_ACTIVE,
            PhoneStatus.BLOCKED_WHEN_UPDATED ->

                R.color.status_error
            PhoneStatus.PENDING,
            PhoneStatus.PENDING_ACTIVATION,
            PhoneStatus.BLOCKED ->
                R.color.status_warning
            PhoneStatus.UPDATED -> R.color.shamrockGreen
            else -> android.R.color.black
        }
        return statusColor
    }
}
