/*
 * Keeps a fixed table, held in a companion object, that maps category numbers to ordered lists of
 * label-resource and phone-number pairs.
 */
package fr.lorveto.assistance.detail.infrastructure

import fr.lorveto.assistance.AssistanceResources

/**
 * Maps assistance category number → list of (label resource id, phone number) pairs.
 */
class AssistancePhoneNumbers {
    companion object {

        /**
         * Only keys 4, 5 and 8 exist, so a lookup with any other number through get returns null.
         * List order is kept as written. Key 8 holds five entries, and two numbers each appear
         * twice under different labels, so code that dedupes by number would drop entries.
         */
        val phoneNumbersByCategory: Map<Int, List<Pair<Int, String>>> = mapOf(
            4 to listOf(
                AssistanceResources.primaryPhoneLabel to "+33100000001",
                AssistanceResources.secondaryPhoneLabel to "+33100000002",
                AssistanceResources.tertiaryPhoneLabel to "+33100000003",
            ),
            5 to listOf(
                AssistanceResources.primaryPhoneLabel to "+33100000004",
                AssistanceResources.secondaryPhoneLabel to "+33100000005",
                AssistanceResources.tertiaryPhoneLabel to "+33100000006",
            ),
            8 to listOf(
                AssistanceResources.leadingExtraPhoneLabel to "+33100000007",
                AssistanceResources.primaryPhoneLabel to "+33100000008",
                AssistanceResources.middleExtraPhoneLabel to "+33100000009",
                AssistanceResources.secondaryPhoneLabel to "+33100000008",
                AssistanceResources.tertiaryPhoneLabel to "+33100000007",
            ),
        )
    }
}
