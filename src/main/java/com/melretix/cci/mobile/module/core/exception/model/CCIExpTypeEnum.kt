/*
 * Pairs each error constant with a numeric code and a short description. Codes are not unique: two
 * constants share 505, so errorCode alone cannot pick out one constant.
 */
package com.melretix.cci.mobile.module.core.exception.model

/**
 * Enum für die Fehlerübersetzungen
 * @param errorCode Fehlercode
 * @param errorType  Fehlertyp
 */
enum class CCIExpTypeEnum(
    val errorCode: Int, val errorType:
    String
) {

    ERROR_INTERNAL_SERVER(500, "Internal Error"),

    ERROR_SERVER_NOT_IMPLEMENTED(501, "Server not available"),

    ERROR_BAD_GATE_WAY(502, "Invalid Response"),

    ERROR_REQUEST_PARM_UNAVAILABLE(
        505,
        "Invalid Request"
    ),

    ERROR_INTERNAL_ACTIVITYNOTFOUNDEXCEPTION(
        503,
        "Explicit activity not declared  in  AndroidManifest.xml"
    ),

    ERROR_FROM_MIA(
        504,
        ""
    ),

    ERROR_RESPONSE_NOT_AVAILABLE_FROM_SERVER(505, "No Response");

}
