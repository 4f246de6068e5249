package fr.lorveto.bourse.transactionnel

class AccountNumberMasker {

    /**
     * Mask securityAccountNumber with the following rule :
     * - Only the 4 last characters are kept, without their stars, and displayed with the pattern xxxx xxxx xxxx xxxx
     * e.g. : **** **** **** XXXX
     */
    fun maskAccountNumber(securityAccountNumber: String): String {
        // Throws StringIndexOutOfBoundsException for input shorter than 4 characters; for
        // "1234567890" the kept tail is "7890".
        val accountNumberLast4Digits = securityAccountNumber.substring(securityAccountNumber.length - 4, securityAccountNumber.length)
        return "**** **** **** ${accountNumberLast4Digits.replace("*", "")}"
    }

    /*
     * Short form of the masked account number : "****xxxx".
     */
    fun maskAccountNumberCompact(securityAccountNumber: String): String {
        // Stars inside the last 4 are dropped, so "12**" gives "****12" and the suffix can be
        // shorter than 4.
        val accountNumberLast4Digits = securityAccountNumber.substring(securityAccountNumber.length - 4, securityAccountNumber.length)
        // Remove all stars
        return "****${accountNumberLast4Digits.replace("*", "")}"
    }
}
