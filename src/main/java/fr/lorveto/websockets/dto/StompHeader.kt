/*
 * Holds one STOMP header as a nullable key/value pair. Equality compares both fields, two nulls
 * count as equal, and a null hashes as 0. toString prints the pair as StompHeader{key=value}.
 */
package fr.lorveto.websockets.dto

data class StompHeader constructor(val key: String?, val value: String?) {

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StompHeader) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "StompHeader{$key=$value}"
}
