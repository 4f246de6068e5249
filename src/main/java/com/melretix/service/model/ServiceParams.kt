/*
 * Groups request-parameter enums; SecurityCodeType pairs each code kind with a lowercase string.
 */
package com.melretix.service.model

class ServiceParams {
    enum class SecurityCodeType(val value: String) {
        ISIN("isin"),
        ID_NOTATION("idnotation")
    }

}
