/*
 * Timeslots response payload wrapping a Timeslots list, typed as BaseData.
 */
package fr.lorveto.hubproduct.callback.domain

import fr.lorveto.shared.android.network.response.BaseData

data class CallbackTimeslots(val timeslots: List<Timeslots>)
    : BaseData()
