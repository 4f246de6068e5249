/*
 * Reports the outcome of fetching the terms PDF: Success holds the written file and the service
 * URL as a string, while Failure holds nothing.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import java.io.File

sealed interface TermsPdfResult {
    /**
     * Plain class whose value equality and hash over both fields are written out by hand.
     */
    class Success(val termsPdfFileReference: File, val url: String) : TermsPdfResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (termsPdfFileReference != other.termsPdfFileReference) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = termsPdfFileReference.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(termsPdfFileReference=$termsPdfFileReference, url=$url)"
        }

    }
    /**
     * Single shared instance, so it is matched without is.
     */
    object Failure : TermsPdfResult
}
