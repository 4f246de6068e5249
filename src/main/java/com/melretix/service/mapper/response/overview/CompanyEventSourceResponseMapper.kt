/*
 * Converts each row of a company event cursor into a CompanyEventSourceBM holding the event date,
 * company name, event type and small logo URL, returned in cursor order. transform steps through
 * the rows, and getCompanyEventSourceDetails reads the current one.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.CompanyEventSourceBM
import com.melretix.service.utils.hasColumn

class CompanyEventSourceResponseMapper : Transform<Cursor?, List<CompanyEventSourceBM>> {

    override fun transform(cursor: Cursor?): List<CompanyEventSourceBM> {

        val companyEventData = mutableListOf<CompanyEventSourceBM>()
        // moveToFirst is false for an empty cursor, so a null or empty cursor returns an empty
        // list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val eventDetails = getCompanyEventSourceDetails(cursor)
                companyEventData.add(eventDetails)
            } while (cursor.moveToNext())
        }
        return companyEventData
    }

    private fun getCompanyEventSourceDetails(cursor: Cursor): CompanyEventSourceBM {
        val companyEventDetail = CompanyEventSourceBM()

        // These column names are camelCase, unlike the lowercase ones in the other mappers, and
        // the date stays a plain string without parsing.
        if (cursor.hasColumn("dateEvent")) {
            companyEventDetail.dateEvent = cursor.getString(cursor.getColumnIndex("dateEvent"))
        }
        if (cursor.hasColumn("nameCompany")) {
            companyEventDetail.companyName = cursor.getString(cursor.getColumnIndex("nameCompany"))
        }
        if (cursor.hasColumn("eventType")) {
            companyEventDetail.eventType = cursor.getString(cursor.getColumnIndex("eventType"))
        }
        if (cursor.hasColumn("urllogosmall")) {
            companyEventDetail.logoUrl = cursor.getString(cursor.getColumnIndex("urllogosmall"))
        }
        return companyEventDetail
    }
}
