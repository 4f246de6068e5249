/*
 * Checks RatingStatusFormatter's wording, colours and icons for profile types and statuses against
 * the app's real string resources, loaded through Robolectric.
 */
package fr.lorveto.lifeinsurance.infrastructure

import fr.lorveto.lifeinsurance.StatusColors
import fr.lorveto.lifeinsurance.StatusIcons
import fr.lorveto.lifeinsurance.domain.ProfileStatus
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RatingStatusFormatterTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val formatter = RatingStatusFormatter(resources, DateFormatter())

    @Test
    fun `a private banking client gets the investor wording, others the anonymous one`() {
        // A BPF profile gets its own title and a null profile type gets the anonymous one; the
        // last check proves the two resources differ, so both equalities cannot pass by sharing
        // one string.
        assertEquals(resources.getString(fr.lorveto.lifeinsurance.R.string.life_insurance_home_title_bpf), formatter.getTitle(ProfileType.BPF))
        assertEquals(resources.getString(fr.lorveto.lifeinsurance.R.string.life_insurance_home_title_anonymous), formatter.getTitle(null))
        assertNotEquals(formatter.getTitle(ProfileType.BPF), formatter.getTitle(null))
    }

    @Test
    fun `expired and refused profiles share the dot colour but keep their own icon`() {
        assertEquals(StatusColors.expiredOrRefused, formatter.getStatusDotColor(ProfileStatus.EXPIRED))
        assertEquals(StatusColors.expiredOrRefused, formatter.getStatusDotColor(ProfileStatus.REFUSED))
        assertEquals(StatusIcons.expired, formatter.getStatusIcon(ProfileStatus.EXPIRED))
        assertEquals(StatusIcons.refused, formatter.getStatusIcon(ProfileStatus.REFUSED))
        // With no date, the message for an expired status is empty.
        assertEquals("", formatter.getStatusMessage(ProfileStatus.EXPIRED, null))
    }
}
