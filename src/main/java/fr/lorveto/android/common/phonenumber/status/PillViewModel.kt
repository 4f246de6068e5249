/*
 * Holds the pill's status text, phone-number flag and color, with equality and hashing over all
 * three fields.
 */
package fr.lorveto.android.common.phonenumber.status

class PillViewModel(val status: String, val hasPhoneNumber: Boolean, val color: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PillViewModel) return false

        if (status != other.status) return false
        if (hasPhoneNumber != other.hasPhoneNumber) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // The boolean adds 1 or 0, and each step multiplies by 31. For example, "A" true 0 gives
        // (65·31+1)·31+0 = 62496.
        result = 31 * result + (if (hasPhoneNumber) 1 else 0)
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        // The text uses the name PhoneNumberStatusViewModel rather than the class name.
        return "PhoneNumberStatusViewModel(status=$status, hasPhoneNumber=$hasPhoneNumber, color=$color)"
    }

}
