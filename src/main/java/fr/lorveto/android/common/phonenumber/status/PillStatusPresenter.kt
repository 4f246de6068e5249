/*
 * Maps a phone status to the model that the status pill displays.
 */
package fr.lorveto.android.common.phonenumber.status

import fr.lorveto.shared.entity.phonenumber.PhoneStatus

interface PillStatusPresenter {

    fun present(phoneNumberStatus: PhoneStatus): PillViewModel
}
