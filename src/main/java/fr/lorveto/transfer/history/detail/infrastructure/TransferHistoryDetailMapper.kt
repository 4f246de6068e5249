/*
 * Turns a common-domain Transfer into the detail screen's status model. Canceled or rejected
 * transfers become a Rejected value carrying a reason, and every other status becomes a Timeline
 * of formatted date labels. Labels come from Android string resources filled with long dates from
 * the injected DateFormatter, and the mapper holds no mutable state.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.common.domain.TransferStatus
import fr.lorveto.transfer.history.detail.domain.TransferStatus as TransferDetailStatus

class TransferHistoryDetailMapper(private val resources: Resources,
                                  private val dateFormatter: DateFormatter) {

    fun mapTransferHistoryDetail(transferHistoryDetail: Transfer): TransferDetailStatus {
        // Only CANCELED and REJECTED take the rejected branch; any other status value is mapped as
        // a timeline.
        return if (transferHistoryDetail.status == TransferStatus.CANCELED || transferHistoryDetail.status == TransferStatus.REJECTED) {
            mapRejectedDetail(transferHistoryDetail)
        }
        else {
            mapDatedDetail(transferHistoryDetail)
        }
    }

    /**
     * The creation label is always built, while the other three labels are null whenever their
     * date is missing.
     */
    private fun mapDatedDetail(transferHistoryDetail: Transfer) = TransferDetailStatus.Timeline(
            resources.getString(TransferStringResources.creationDateFormat,
                    dateFormatter.formatLongDate(transferHistoryDetail.creationDate.toLocalDate())
            ),
            transferHistoryDetail.timelineDates.executionDate?.let {
                resources.getString(TransferStringResources.executionDateFormat,
                        dateFormatter.formatLongDate(it)
                )
            },
            transferHistoryDetail.timelineDates.estimatedDate?.let {
                // The estimated date becomes the arrival label only when metroline is "2", and the
                // reception date only when it is "3". For example, metroline "3" with both dates
                // set gives null here and a label below; any other metroline leaves both null.
                if (transferHistoryDetail.metroline == "2") resources.getString(TransferStringResources.arrivalDateFormat,
                        dateFormatter.formatLongDate(it)
                ) else null
            },

            transferHistoryDetail.timelineDates.receptionDate?.let {
                if (transferHistoryDetail.metroline == "3") resources.getString(TransferStringResources.arrivalDateFormat,
                        dateFormatter.formatLongDate(it)
                ) else null
            }
    )

    /**
     * A null or empty rejection reason falls back to the default reason string from resources.
     */
    private fun mapRejectedDetail(transferHistoryDetail: Transfer) = TransferDetailStatus.Rejected(
            if (transferHistoryDetail.rejectionReason.isNullOrEmpty()) resources.getString(TransferStringResources.defaultRejectionReason) else transferHistoryDetail.rejectionReason
    )

    companion object {}
}
