/*
 * One document entry as parsed by Jackson; @Keep keeps the class from being removed when the code
 * is shrunk, and each field maps to the JSON key of the same name.
 */
package fr.lorveto.accessibilityspace.helppage.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DocumentsAccessibilite(@JsonProperty("title") val title: String,
                                  @JsonProperty("description") val description: String,
                                  @JsonProperty("url") val url: String)
