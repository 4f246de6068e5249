/*
 * Pairs a local file with a URL string, both reassignable after construction.
 */
package fr.lorveto.bellaren.paylib.activation.domain

import java.io.File

data class PaylibCgu(var file: File, var url: String)
