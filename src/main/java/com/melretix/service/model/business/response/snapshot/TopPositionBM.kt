/*
 * Holds an instrument name and its investment percentage, kept as a String rather than a number.
 */
package com.melretix.service.model.business.response.snapshot

class TopPositionBM {
    var investmentPCT: String? = null
    var nameInstrument: String? = null

    /**
     * Prints nameInstrument before investmentPCT, the reverse of declaration order, and wraps both
     * in single quotes, so an unset value shows as 'null'.
     */
    override fun toString(): String {
        val topPositionBMstringBuilder = StringBuilder("TopPositionBM{")
        topPositionBMstringBuilder.append("nameInstrument='")
                .append(nameInstrument).append('\'')
                .append(", investmentPCT='")
                .append(investmentPCT).append('\'')
                .append('}')
        return topPositionBMstringBuilder.toString()
    }
}
