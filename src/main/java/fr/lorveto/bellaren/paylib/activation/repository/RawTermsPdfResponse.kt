/*
 * Pairs the raw PDF byte stream returned by the terms service with the URI it came from. It uses
 * hand-written equality and hashing over both fields instead of being a data class, so two
 * responses are equal only when both their stream and their URI are equal.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import android.net.Uri
import java.io.InputStream

class RawTermsPdfResponse(val data: InputStream, val serviceUri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawTermsPdfResponse) return false

        if (data != other.data) return false
        if (serviceUri != other.serviceUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + serviceUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "RawPaylibTermsPdfResponse(data=$data, serviceUri=$serviceUri)"
    }

}
