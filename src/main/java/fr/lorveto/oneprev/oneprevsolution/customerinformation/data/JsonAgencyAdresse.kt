/*
 * Agency address lines, postal code, city and phone numbers, all nullable strings; @Keep keeps the
 * class and its members when code is shrunk.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep

@Keep
data class JsonAgencyAdresse(
    val uoAdresseCity: String?,
    val uoAdresseLine1: String?,
    val meduoAdresseLine2ia: String?,
    val uoAdresseLine3: String?,
    val uoAdresseLine4: String?,
    val uoAdresseLine5: String?,
    val uoAdressePostalCode: String?,
    val uoPhoneNumber1: String?,
    val uoPhoneNumber2: String?,
)
