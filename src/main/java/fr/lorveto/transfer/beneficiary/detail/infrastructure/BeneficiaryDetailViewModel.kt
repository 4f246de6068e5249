/*
 * Display-ready state for one beneficiary, built by BeneficiaryDetailMapper;
 * statusBackgroundResId, statusLabel and statusDescription are null for ACTIVATED and any status
 * the mapper does not list.
 */
package fr.lorveto.transfer.beneficiary.detail.infrastructure

import fr.lorveto.transfer.shared.common.domain.ActivationChannel

data class BeneficiaryDetailViewModel(

        val initials: String,
        val name: String,
        val number: String,
        val bic: String?,
        val address: String?,
        val bankInfo: String,
        val shouldShowStatus: Boolean,
        val statusBackgroundResId: Int?,
        val statusLabel: String?,
        val statusDescription: String?,
        val shouldDisplayCodeDemand: Boolean,
        val activationCanal: ActivationChannel,
        val canUpdate: Boolean,
        val canCancel: Boolean,
        val canActivate: Boolean,
        val accountNumberTitle: String,
        val isCorrectionButtonVisible: Boolean
)
