/*
 * Holds one technical analysis snapshot: a Long timestamp, three support and three resistance
 * levels, a source name, and short and mid term expectation codes with their indicators.
 */
package com.melretix.service.model.business.response

class TechnicalAnalysisBM {
    var datetime: Long? = null
    var support1: Double? = null
    var support2: Double? = null
    var support3: Double? = null
    var resistance1: Double? = null
    var resistance2: Double? = null
    var resistance3: Double? = null
    var sourcename: String? = null
    var shorttermexpectation = 0
    var midtermexpectation = 0
    var shorttermindicator: String? = null
    var midtermindicator: String? = null
}
