package fr.lorveto.android.common.profile.internationaltransfer

/**
 * Point d'entrée du module Virement International.
 *
 * Après [isInternationalTransferAvailable]:
 * L'hôte choisit d'afficher la fonctionnalité en fonction de ce retour
 *
 * L'hôte doit s'appuyer sur [openInternationalTransfer] pour
 * le lancement du virement international à partir d'un bouton
 * ou d'une autre action de son choix, parmi les implementations de
 * [InternationalTransferAccessView].
 *
 * La feature flag INTERNATIONAL_TRANSFER est evaluée pour définir l'accès
 * à la fonctionnalité.
 */
interface InternationalTransferAccess {
    /**
     * True on phones unless the flag is HIDDEN, so a visible but disabled feature still shows its
     * entry.
     */
    fun isInternationalTransferAvailable(): Boolean
    fun openInternationalTransfer()
}
