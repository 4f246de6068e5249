/*
 * Holds a user's personal information as read from or written to JSON through Jackson, with each
 * property bound to the key given in its JsonProperty. Several keys differ from the Kotlin names,
 * such as cSign to signCode and personnalAdresse to personalAddress, so renaming a property leaves
 * its JSON key unchanged. Address and family data arrive as nested objects.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and Keep stops code shrinking from
 * removing or renaming this class, which reflection-based binding relies on. Only firstName and
 * lastName are non-null, and employeeBnpp is the one Int field; dates and flags stay strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUserPersonalInformation(
    @JsonProperty("title")
    val title: String?,

    @JsonProperty("birthName")
    val birthName: String?,

    @JsonProperty("firstName")
    val firstName: String,

    @JsonProperty("cSign")
    val signCode: String?,

    @JsonProperty("cMarket")
    val marketCode: String?,

    @JsonProperty("cNaturePerson")
    val naturePersonCode: String?,

    @JsonProperty("telematicId")
    val telematicId: String?,

    @JsonProperty("ikpi")
    val ikpi: String?,

    @JsonProperty("rc")
    val rc: String?,

    @JsonProperty("bPrivateBank")
    val bPrivateBank: String?,

    @JsonProperty("cCommercialOffer")
    val commercialOfferCode: String?,

    @JsonProperty("legalCapacity")
    val legalCapacity: String?,

    @JsonProperty("gender")
    val gender: String?,

    @JsonProperty("lastName")
    val lastName: String,

    @JsonProperty("marriedName")
    val marriedName: String?,

    @JsonProperty("birthCountry")
    val birthCountry: String?,

    @JsonProperty("birthCity")
    val birthCity: String?,

    @JsonProperty("nationality")
    val nationality: String?,

    @JsonProperty("emailAddress")
    val emailAddress: String?,

    @JsonProperty("phoneNumber")
    val phoneNumber: String?,

    @JsonProperty("indSmoker")
    val indSmoker: String?,

    @JsonProperty("indConsent")
    val indConsent: String?,

    @JsonProperty("dateConsent")
    val dateConsent: String?,

    @JsonProperty("matrimonialRegime")
    val matrimonialRegime: String?,

    @JsonProperty("civilStatus")
    val civilStatus: String?,

    @JsonProperty("birthDateSpouse")
    val birthDateSpouse: String?,

    @JsonProperty("birthDate")
    val birthDate: String?,

    @JsonProperty("employeeBnpp")
    val employeeBnpp: Int?,

    @JsonProperty("personnalAdresse")
    val personalAddress: JsonPersonalAddress?,

    @JsonProperty("familly")
    val family: JsonFamily?,
)
