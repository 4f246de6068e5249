/*
 * Flattens a WearViewModel into one Wearable DataMap, with flags, strings and a nested list of
 * per-operation DataMaps. The weather and balance keys are written only when those values are
 * non-null, so a reader has to handle them being missing.
 */
package fr.lorveto.wear.common.transformer

import com.google.android.gms.wearable.DataMap
import fr.lorveto.wear.common.model.WearViewModel

class DataMapTransformer {

    fun toDataMap(viewModel: WearViewModel): DataMap {

        val arrayListOperations = ArrayList<DataMap>()

        // Each operation becomes its own DataMap holding amount and date, added in the view
        // model's order.
        for (lastOperation in viewModel.lastOperations) {
            val operaDataMap = DataMap()
            operaDataMap.putString("operationAmount", lastOperation.amount)
            operaDataMap.putString("operationDate", lastOperation.date)
            arrayListOperations.add(operaDataMap)
        }

        val map = DataMap()
        map.putBoolean("balance_availability", viewModel.isBalanceAvailable)

        if (viewModel.weather != null) {
            val weatherString = viewModel.weather.toString()

            map.putString("weather", weatherString)
        }


        // Copying to a local allows the smart cast; when balance is null, all four balance keys
        // are left out.
        val balance = viewModel.balance
        if (balance != null) {
            map.putBoolean("balance_is_negative", balance.isNegative)
            map.putString("balance", balance.amount)
            map.putString("balanceDate", balance.date)
            map.putString("operationToCome", balance.operationToCome)
        }


        map.putBoolean("operations_availability", viewModel.hasLastOperations)
        // The list is put even when empty.
        map.putDataMapArrayList("operations", arrayListOperations)
        map.putBoolean("inbox_messages_availability", viewModel.inbox.isAvailable)
        map.putString("inbox_messages_count", viewModel.inbox.count)
        return map
    }

    companion object
}
