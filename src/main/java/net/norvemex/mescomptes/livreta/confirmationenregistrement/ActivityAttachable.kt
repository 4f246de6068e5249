/*
 * Contract for objects that inject dependencies into the confirmation activity.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement

interface ActivityAttachable {
    fun attach(activity: LivretAConfirmationEnregistrementActivity)
}
