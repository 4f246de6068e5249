/*
 * Holds an integer response code and bases equality, hashing and text form on that code alone.
 */
package fr.lorveto.core.repository.exception.bnpp

class BnppBaseResponse(val code: Int) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is BnppBaseResponse && code == other.code
    }

    /**
     * Returning the code itself keeps equal instances hashing equally.
     */
    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "BnppBaseReponse(code=$code)"
    }
}
