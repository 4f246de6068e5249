/*
 * Runs every `PhoneStatus` value through `PhoneNumberStatusMapper.present` and compares one line
 * per status, built as name, label, present flag and colour resource, in enum order.
 */
package net.norvemex.mescomptes.profile

import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's phone number status pill: each status's label and colour, and only an up-to-date number counts as present. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberStatusPillTest {

    @Test
    fun `each status shows its label and colour, only an up-to-date number counts as present`() {
        // Built from the application, so labels resolve to the app's French strings.
        val mapper = PhoneNumberStatusMapper(RuntimeEnvironment.getApplication())

        // Follows the order of `PhoneStatus.values()`, so adding or reordering statuses changes
        // this list. UPDATED is the only status with true and green, and BLOCKED_WHEN_UPDATED is
        // the only one labelled "Bloqué".
        assertEquals(listOf(
            "TO_UPDATE À mettre à jour false ${R.color.status_error}",
            "PENDING Action requise false ${R.color.status_warning}",
            "UPDATED À jour true ${R.color.shamrockGreen}",
            "BLOCKED Action requise false ${R.color.status_warning}",
            "NOT_ACTIVE À mettre à jour false ${R.color.status_error}",
            "NOT_CONFIRMED À mettre à jour false ${R.color.status_error}",
            "PENDING_ACTIVATION Action requise false ${R.color.status_warning}",
            "BLOCKED_WHEN_UPDATED Bloqué false ${R.color.status_error}"),
            PhoneStatus.values().map { mapper.present(it).run { "$it $status $hasPhoneNumber $color" } })
    }
}
