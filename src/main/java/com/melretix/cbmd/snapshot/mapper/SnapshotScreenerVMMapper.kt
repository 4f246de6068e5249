/*
 * Builds a screener view model from the business model, leaving every field at its default when
 * the input is null.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.viewmodel.SnapshotScreenerVM
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.date.DefaultDateTimeFormatter
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM

import java.util.TimeZone

internal class SnapshotScreenerVMMapper : Transform<SnapshotScreenerBM?, SnapshotScreenerVM> {

    override fun transform(screenerBM: SnapshotScreenerBM?): SnapshotScreenerVM {
        val screenerVM = SnapshotScreenerVM()

        if (screenerBM != null) {
            screenerVM.screenerRisk = screenerBM.screenerRisk
            try {
                val screenerInterest = screenerBM.screenerInterest
                if (screenerInterest != null) {
                    // A non-numeric interest such as "abc" throws NumberFormatException and is
                    // stored as 0; a null interest leaves the default.
                    screenerVM.screenerInterest = screenerInterest.toInt()
                }
            } catch (e: NumberFormatException) {
                screenerVM.screenerInterest = 0
            }

            // The analysis date is parsed and then formatted in UTC, so the shown time does not
            // follow the device time zone.
            val date = DateFormatterUtil.getDate(screenerBM.dateAnalysis)
            screenerVM.dateAnalysis = DefaultDateTimeFormatter.format(date, TimeZone.getTimeZone("UTC"))
        }

        return screenerVM

    }
}
