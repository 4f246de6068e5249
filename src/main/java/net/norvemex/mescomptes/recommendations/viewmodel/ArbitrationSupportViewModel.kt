/*
 * Holds one arbitration support as text fields plus four Boolean flags, which the constructor
 * stores without checking them against each other.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class ArbitrationSupportViewModel(
        val support: String,
        val code: String,
        val percentReco: String,
        val id: String,
        val isDeletable: Boolean,
        val isEuroFundLifeAssurance: Boolean,
        val isTitleOrAssuranceAndHasDocument: Boolean,
        val isTitleOrAssuranceAndNoDocument: Boolean)
