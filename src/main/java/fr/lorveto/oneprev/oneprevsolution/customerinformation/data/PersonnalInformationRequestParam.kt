/*
 * Holds a customer's personal details as one immutable value that Jackson maps field by field;
 * only firstName, lastName and familly are required, and every other value may be null.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * Keep stops shrinking from renaming or dropping the fields Jackson finds by name; getters are
 * ignored, so names like bPrivateBank serialize exactly as declared.
 */
@Keep
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE
)
data class PersonnalInformationRequestParam(
    val title: String?,
    val birthName: String?,
    val firstName: String,
    val signCode: String?,
    val marketCode: String?,
    val naturePersonCode: String?,
    val rc: String?,
    val bPrivateBank: String?,
    val commercialOfferCode: String?,
    val legalCapacity: String?,
    val gender: String?,
    val lastName: String,
    val marriedName: String?,
    val birthCountry: String?,
    val birthCity: String?,
    val nationality: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val indSmoker: String?,
    val indConsent: String?,
    val dateConsent: String?,
    val matrimonialRegime: String?,
    val civilStatus: String?,
    val birthDateSpouse: String?,
    val birthDate: String?,
    val employeeBnpp: Int?,
    val personalAddress: String?,
    val familly: Family
)
