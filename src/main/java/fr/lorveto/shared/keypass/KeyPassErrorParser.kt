package fr.lorveto.shared.keypass

class KeyPassErrorParser {

    /**
     * Returns the first "AF_XX" code found in the message, or the bare
     * two-digit code when it appears followed by a line break.
     */
    fun extractErrorCode(message: String): String {
        // Codes are scanned from 00 upward, so the lowest match wins. For each number, "AF_" is
        // checked before the bare form. For example, "AF_07" returns "AF_07", and "see 03\n"
        // returns "03".
        for (i in 0..99) {
            val code = "%02d".format(i)
            if (message.contains("AF_$code")) return "AF_$code"
            if (message.contains("%02d\n".format(i))) return code
        }
        return "unknown"
    }

    companion object
}
