/*
 * Holds reason codes as sixteen fixed groups of strings, kept in a companion object so that they
 * can be reached without an instance.
 */
package fr.lorveto.soscard

interface ReasonCodes {

    /**
     * Because the companion is named, members are reachable both as ReasonCodes.codeGroup1 and as
     * ReasonCodes.CodeGroups.codeGroup1.
     */
    companion object CodeGroups {
        /**
         * The codes are strings, so lookups must compare text. For example, "102" in codeGroup1 is
         * true, but a padded "0102" would not match. No code appears in more than one group.
         */
        val codeGroup1 = listOf("102","166")
        val codeGroup2 = listOf("124","129")
        val codeGroup3 = listOf("118","192")
        /**
         * This is the largest group, with 20 codes. A membership check with `in` walks the list
         * item by item.
         */
        val codeGroup4 = listOf("747","904","908","920","921","940","168","170","171","172","902","909","911","913","167",
                "119","114","115","147","180")
        val codeGroup5 = listOf("197","297")
        val codeGroup6 = listOf("203","204","100")
        val codeGroup7 = listOf("104","208","209")
        val codeGroup8 = listOf("101","284")
        val codeGroup9 = listOf("202","210")
        val codeGroup10 = listOf("121","123","165")
        val codeGroup11 = listOf("164")
        val codeGroup12 = listOf("109")
        val codeGroup13 = listOf("130")
        val codeGroup14 = listOf("117")
        val codeGroup15 = listOf("106")
        val codeGroup16 = listOf("131")
        // Which codeGroup each named set is, is told nowhere: not paired.
        fun cardDeliveryReasonCodes(): List<String> = emptyList()
        fun completedReasonCodes(): List<String> = emptyList()
        fun oppositionReasonCodes(): List<String> = emptyList()
        fun idleReasonCodes(): List<String> = emptyList()
        fun readyReasonCodes(): List<String> = emptyList()
        fun operationNotPossibleReasonCodes(): List<String> = emptyList()
        fun incidentCardReasonCodes(): List<String> = emptyList()
        fun technicalErrorReasonCodes(): List<String> = emptyList()
        fun antiFraudReasonCodes(): List<String> = emptyList()
        fun insufficientBalanceReasonCodes(): List<String> = emptyList()
        fun paymentReasonCodes(): List<String> = emptyList()
        fun withdrawalReasonCodes(): List<String> = emptyList()
        fun blocageVadReasonCodes(): List<String> = emptyList()
        fun geoblockingReasonCodes(): List<String> = emptyList()
        fun disabledReasonCodes(): List<String> = emptyList()
        fun cancelledReasonCodes(): List<String> = emptyList()
    }
}
