package fr.lorveto.android.keypass.unenrollment.infrastructure

import com.squareup.moshi.JsonClass

/**
 * Data class mapped to the enrollment status response.
 * This class will be deserialized with Moshi, so the property names should match the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class BNPPEnrollmentStatus(val enrole: Boolean?, val idAtosStaf: String?, val codeRetour: String?, val message: String?)
