/*
 * Wraps a PrepareAnalytics instance in a holder that exposes it as a read-only property.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareAnalytics

class BeneficiaryAnalyticsPrepareHolder(val beneficiaryAnalyticsPrepareView: PrepareAnalytics)
