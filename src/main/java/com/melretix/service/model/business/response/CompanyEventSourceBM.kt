/*
 * Mutable holder for one company event: company name, logo URL, event date kept as a string, and
 * event type, all nullable.
 */
package com.melretix.service.model.business.response

class CompanyEventSourceBM  {
    var companyName: String? = null
    var logoUrl: String? = null
    var dateEvent: String? = null
    var eventType: String? = null

    override fun toString(): String {
        return "CompanyEventSourceBM(dateEvent=$dateEvent, companyName=$companyName, eventType=$eventType, logoUrl=$logoUrl)"
    }
}
