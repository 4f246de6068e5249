/*
 * Top-level JSON body whose documents_accessibilite array is read into accessibilityDocuments.
 */
package fr.lorveto.accessibilityspace.helppage.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAccessibilityPageDocuments(@JsonProperty("documents_accessibilite") val accessibilityDocuments: List<DocumentsAccessibilite>)
