/*
 * Reads the enrollment entity from the ANR eligibility repository and maps it into per-channel
 * result types. normalizeAnrEntity is the shared entry point: it collapses a Success whose three
 * channels are all null into Empty, so callers only branch on Empty versus a Success with at least
 * one channel. Only toChannelEligibility invalidates the repository cache before reading; the
 * email and postal mappers do not.
 */
package fr.lorveto.anr.enrollment.interactor.check

import fr.lorveto.anr.enrollment.infrastructure.entity.EnrollmentResult
import fr.lorveto.anr.enrollment.infrastructure.result.ActiveEmailResult
import fr.lorveto.anr.enrollment.infrastructure.result.ChannelEligibility
import fr.lorveto.anr.enrollment.infrastructure.result.PostalAddressResult
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository

class NewAnrEligibilityMapper (
    private val eligibilityNewAnrRepository: AnrEligibilityRepository,
){

    fun normalizeAnrEntity() : EnrollmentResult {
        return when (val entity = eligibilityNewAnrRepository.fetchEligibility()) {
            is EnrollmentResult.Success -> {
                // For example, a Success with postal, email and digitalKey all null becomes Empty,
                // while one non-null channel keeps Success.
                if (entity.postal == null && entity.email == null && entity.digitalKey == null)
                    EnrollmentResult.Empty
                else
                    EnrollmentResult.Success(entity.postal, entity.email, entity.digitalKey )
            }
            EnrollmentResult.Empty -> EnrollmentResult.Empty
        }
    }

    fun toChannelEligibility() : ChannelEligibility{
        // Runs before normalizeAnrEntity so that the fetch inside it follows the invalidation.
        eligibilityNewAnrRepository.invalidateCache()
        return when (val entity = normalizeAnrEntity()) {
            is EnrollmentResult.Success -> ChannelEligibility.Success(
                entity.postal != null,
                entity.email != null,
                entity.digitalKey != null,
            )
            // Empty here also covers the all-null Success collapsed by normalizeAnrEntity.
            EnrollmentResult.Empty -> ChannelEligibility.ChannelEligibilityUnavailable
        }
    }

    fun toEmailResult() : ActiveEmailResult{
        return when (val entity = normalizeAnrEntity()) {
             is EnrollmentResult.Success->  {
                val email = entity.email
                if (email != null) {
                    ActiveEmailResult.Success(email.activeEmailAddress, email.cardRequired)
                } else {
                    // A Success whose email is null still reports no email, like Empty.
                    ActiveEmailResult.ActiveEmailNone
                }
            }
            EnrollmentResult.Empty -> ActiveEmailResult.ActiveEmailNone
        }
    }


    fun toPostalResult() : PostalAddressResult{
        return when (val entity = normalizeAnrEntity()) {
            is EnrollmentResult.Success-> {
                val postal = entity.postal
                if (postal != null) {
                    PostalAddressResult.Success(
                        postal.name,
                        postal.address,
                        postal.postCode,
                        postal.city
                    )
                } else {
                    PostalAddressResult.PostalAddressNone
                }
            }
            EnrollmentResult.Empty -> PostalAddressResult.PostalAddressNone
        }
    }


}
