/*
 * Stateless target type for JSON bodies whose fields are all ignored.
 */
package fr.lorveto.shared.android.network.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
object JsonEmptyResponse
