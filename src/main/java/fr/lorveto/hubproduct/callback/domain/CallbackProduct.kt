/*
 * Products response payload, a list of Callback entries typed as BaseData.
 */
package fr.lorveto.hubproduct.callback.domain

import fr.lorveto.shared.android.network.response.BaseData

data class CallbackProduct(val callback: List<Callback>)
    : BaseData()
