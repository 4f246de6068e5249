package fr.lorveto.beneficiaries.modification.repository

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the source that launched a beneficiary modification
 */
sealed class BeneficiaryModificationLaunchSource : Parcelable {

  // Stateless subtypes: nothing is written, the creator hands back the object (what @Parcelize
  // generates for an object; the parcelize compiler plugin is not in this build).
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = Unit

  /**
   * Stateless subtypes, so only which source launched the flow is parcelled.
   */
  object Default : BeneficiaryModificationLaunchSource() {
    @JvmField
    val CREATOR: Parcelable.Creator<Default> = objectCreator(Default)
  }

  object InternationalTransfer : BeneficiaryModificationLaunchSource() {
    @JvmField
    val CREATOR: Parcelable.Creator<InternationalTransfer> = objectCreator(InternationalTransfer)
  }
}

private inline fun <reified T : BeneficiaryModificationLaunchSource> objectCreator(instance: T): Parcelable.Creator<T> =
  object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = instance
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
  }
