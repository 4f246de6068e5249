/*
 * Wraps a Celebrus insurance banner view model so it can sit among contract list rows.
 */
package fr.lorveto.aurore.contractlist.infrastructure

import fr.lorveto.celebrus.insurance.infrastructure.CelebrusInsuranceBannerViewModel

data class AuroreCelebrusBannerDisplayModel(val celebrusBanner: CelebrusInsuranceBannerViewModel) : ContractListItem
