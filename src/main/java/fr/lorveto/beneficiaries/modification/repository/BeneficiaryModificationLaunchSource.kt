package fr.lorveto.beneficiaries.modification.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the source that launched a beneficiary modification
 */
sealed class BeneficiaryModificationLaunchSource : Parcelable {

  /**
   * Stateless subtypes, so only which source launched the flow is parcelled.
   */
  @Parcelize
  object Default : BeneficiaryModificationLaunchSource()

  @Parcelize
  object InternationalTransfer : BeneficiaryModificationLaunchSource()
}
