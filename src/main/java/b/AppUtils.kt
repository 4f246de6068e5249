package b

import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataMap

/**
 * The watch app's shared helpers (declared nowhere in the first commit; written from its callers):
 * the main component that the application sets in onCreate, the view lookup of the bindings, and
 * the conversion of a received DataMap's entries into a [DataMap] (its instances are the
 * service's data layer transformer).
 */
class AppUtils {

    companion object {

        /** Set by MesComptesWearApplication.onCreate; read by the activities and the service. */
        @JvmStatic
        var mainComponent: Any? = null

        @JvmStatic
        fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)

        @JvmStatic
        fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

        /**
         * Puts one entry of a received DataMap into [map] under its own type; nested DataMaps (and
         * lists of them) are copied the same way, and assets are also collected in [assets].
         */
        @JvmStatic
        fun putProtoEntry(assets: MutableList<Any>, map: DataMap, key: String, value: Any?) {
            when (value) {
                null -> map.putString(key, null)
                is Boolean -> map.putBoolean(key, value)
                is Byte -> map.putByte(key, value)
                is Int -> map.putInt(key, value)
                is Long -> map.putLong(key, value)
                is Float -> map.putFloat(key, value)
                is Double -> map.putDouble(key, value)
                is String -> map.putString(key, value)
                is Asset -> {
                    assets.add(value)
                    map.putAsset(key, value)
                }
                is DataMap -> map.putDataMap(key, toDataMap(assets, value))
                is ByteArray -> map.putByteArray(key, value)
                is LongArray -> map.putLongArray(key, value)
                is FloatArray -> map.putFloatArray(key, value)
                is Array<*> -> map.putStringArray(key, value.map { it as String? }.toTypedArray())
                is ArrayList<*> -> when (value.firstOrNull()) {
                    is String -> map.putStringArrayList(key, ArrayList(value.map { it as String? }))
                    is Int -> map.putIntegerArrayList(key, ArrayList(value.map { it as Int? }))
                    // An empty list is taken as a list of maps, as the phone sends its operations.
                    else -> map.putDataMapArrayList(key, ArrayList<DataMap>(value.map { toDataMap(assets, it as DataMap) }))
                }
                else -> throw IllegalArgumentException("Unexpected value type for $key: ${value.javaClass.name}")
            }
        }

        private fun toDataMap(assets: MutableList<Any>, dataMap: DataMap): DataMap {
            val map = DataMap()
            for (key in dataMap.keySet()) {
                putProtoEntry(assets, map, key, dataMap.get<Any>(key))
            }
            return map
        }
    }
}
