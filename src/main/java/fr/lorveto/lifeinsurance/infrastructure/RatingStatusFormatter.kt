/*
 * Maps a profile status and segment to the icons, colours and strings shown on the client profile
 * card. The status-based methods use exhaustive when expressions over ProfileStatus, so a new
 * status must be added to each of them. The segment-based methods pick the BPF variant only when
 * the segment is non-null and isBpf() returns true, and fall back to the anonymous variant
 * otherwise. Dates are shown through formatSmallDate, with null turned into an empty string.
 */
package fr.lorveto.lifeinsurance.infrastructure

import android.content.res.Resources
import fr.lorveto.lifeinsurance.R
import fr.lorveto.lifeinsurance.StatusColors
import fr.lorveto.lifeinsurance.StatusIcons
import fr.lorveto.lifeinsurance.domain.ProfileStatus
import fr.lorveto.lifeinsurance.domain.ProfileStatus.COMPLETED_VALIDATED
import fr.lorveto.lifeinsurance.domain.ProfileStatus.EXPIRED
import fr.lorveto.lifeinsurance.domain.ProfileStatus.FILL
import fr.lorveto.lifeinsurance.domain.ProfileStatus.PARTIALLY_VALIDATED
import fr.lorveto.lifeinsurance.domain.ProfileStatus.REFUSED
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import org.threeten.bp.LocalDate

class RatingStatusFormatter(
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
) {

    fun getStatusIcon(ratingStatusCode: ProfileStatus) = when (ratingStatusCode) {
        EXPIRED -> StatusIcons.expired
        FILL -> StatusIcons.fill
        COMPLETED_VALIDATED -> StatusIcons.completedValidated
        REFUSED -> StatusIcons.refused
        PARTIALLY_VALIDATED -> StatusIcons.partiallyValidated
    }

    fun getStatusTextColor(ratingStatusCode: ProfileStatus) = when (ratingStatusCode) {
        EXPIRED -> StatusColors.expired
        FILL -> StatusColors.fill
        COMPLETED_VALIDATED -> StatusColors.completedValidated
        REFUSED -> StatusColors.refused
        PARTIALLY_VALIDATED -> StatusColors.partiallyValidated
    }

    /**
     * Unlike the text colour, the dot colour shares one value between EXPIRED and REFUSED.
     */
    fun getStatusDotColor(ratingStatusCode: ProfileStatus) = when (ratingStatusCode) {
        EXPIRED,
        REFUSED -> StatusColors.expiredOrRefused
        FILL -> StatusColors.fill
        COMPLETED_VALIDATED -> StatusColors.completedValidated
        PARTIALLY_VALIDATED -> StatusColors.partiallyValidated
    }

    /**
     * A null segment, or one where isBpf() is false, gets the anonymous button title.
     */
    fun getUpdateActionText(segment: ProfileType?): String = if (segment?.isBpf() == true) {
        resources.getString(R.string.life_insurance_start_rating_update_button_title)
    } else {
        resources.getString(R.string.life_insurance_anonymous_start_rating_update_button_title)
    }

    fun getProfileDescription(segment: ProfileType?): String = if (segment?.isBpf() == true) {
        resources.getString(R.string.life_insurance_home_subtitle_bpf)
    } else {
        resources.getString(R.string.life_insurance_home_subtitle_anonymous)
    }

    fun getStatusText(ratingStatusCode: ProfileStatus): String = when (ratingStatusCode) {
        EXPIRED -> resources.getString(R.string.life_insurance_status_expired)
        FILL -> resources.getString(R.string.life_insurance_status_fill)
        COMPLETED_VALIDATED -> resources.getString(R.string.life_insurance_status_completed_validated)
        REFUSED -> resources.getString(R.string.life_insurance_status_refused)
        PARTIALLY_VALIDATED -> resources.getString(R.string.life_insurance_status_partially_validated)
    }

    /**
     * FILL ignores the date entirely. EXPIRED and COMPLETED_VALIDATED return an empty string for a
     * null date instead of a message. ClientProfileViewModel only calls this with a non-null date,
     * so that empty branch is not reached from there.
     */
    fun getStatusMessage(ratingStatusCode: ProfileStatus, date: LocalDate?): String = when (ratingStatusCode) {
        EXPIRED,
        COMPLETED_VALIDATED -> {
            if (date != null) {
                resources.getString(R.string.life_insurance_home_last_update_date_message, formatDate(date))
            } else {
                ""
            }
        }
        FILL -> resources.getString(R.string.life_insurance_home_status_unavailable_message)
        // With a null date, formatDate returns an empty string, which is passed as the format
        // argument.
        REFUSED -> resources.getString(R.string.life_insurance_home_status_incomplete_message, formatDate(date))
        // Like REFUSED, a null date becomes an empty format argument here.
        PARTIALLY_VALIDATED -> resources.getString(R.string.life_insurance_home_status_to_update_message, formatDate(date))
    }

    /**
     * The title follows the same BPF or anonymous choice as the description and the link text.
     */
    fun getTitle(segment: ProfileType?): String = if (segment?.isBpf() == true) {
        resources.getString(R.string.life_insurance_home_title_bpf)
    } else {
        resources.getString(R.string.life_insurance_home_title_anonymous)
    }

    /**
     * Null in gives an empty string out.
     */
    private fun formatDate(date: LocalDate?) = date?.let { dateFormatter.formatSmallDate(it) }.orEmpty()

}
