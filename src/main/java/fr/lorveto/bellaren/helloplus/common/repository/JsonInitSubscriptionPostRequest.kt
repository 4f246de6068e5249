/*
 * Three-string body of pageType, codeProduit and codeOffre; @Keep stops minification from
 * stripping the class and members that Jackson binds by reflection.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInitSubscriptionPostRequest(
    val pageType: String,
    val codeProduit: String,
    val codeOffre: String
)
