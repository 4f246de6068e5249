package com.melretix.service.model.business.response.snapshot

/**
 * One row of the company figures: a label and its values for the previous, current and next year.
 */
class CompanyFiguresBM {
    var labelName: String? = null
    var previousYear: String? = null
    var currentYear: String? = null
    var nextYear: String? = null
}
