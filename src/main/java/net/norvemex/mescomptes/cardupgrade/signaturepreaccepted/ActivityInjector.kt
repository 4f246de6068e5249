/*
 * Declares one hook that supplies dependencies to the signature pre-accepted activity.
 */
package net.norvemex.mescomptes.cardupgrade.signaturepreaccepted

interface ActivityInjector {
    fun inject(activity: CardUpgradeSignaturePreAcceptedActivity)
}
