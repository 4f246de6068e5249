/*
 * Higher codes mean lower risk: "1" is LOW_RISK and "-1" is HIGH_RISK.
 */
package com.melretix.service.model.business.response.analysis

enum class ScreenerRiskType(val stringValue: String) {
    LOW_RISK("1"),
    MEDIUM_RISK("0"),
    HIGH_RISK("-1");

    companion object {
        fun from(value: String) = values().find { it.stringValue == value }
    }
}
