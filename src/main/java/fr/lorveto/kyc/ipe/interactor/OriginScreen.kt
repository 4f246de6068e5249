/*
 * Screens a solicitation check can start from; the step logic compares only against POPUP.
 */
package fr.lorveto.kyc.ipe.interactor

enum class OriginScreen {
    POPUP, ROP, TRANSFER, CARDS, DOC, DATA, PROFILE;
}
