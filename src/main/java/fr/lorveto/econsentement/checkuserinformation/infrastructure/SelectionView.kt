/*
 * Receives the chosen phone or mail as a single dropdown item.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

interface SelectionView {
    fun showSelectedPhone(phoneNumber: DropDownItemViewModel)
    fun showSelectedMail(mail: DropDownItemViewModel)
}
