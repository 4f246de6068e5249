package com.melretix.service.utils

import android.content.Context
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.utilities.NetworkUtils
import com.melretix.service.R
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object Utils {

    const val TAG = "Utils"

    /**
     * check if the provided value contains a valid value or initial value
     * @return FALSE: the value is invalid, TRUE : is valid
     * Valid values are those different from [EMPTY_STRING, null, "nc", "n.c" , "n.c.", "na", "n.a", "n.a."]
     */
    @JvmStatic
    fun isValidValue(valueToVerify: String?): Boolean{
       // Null, empty and whitespace-only input is invalid before any placeholder check runs.
       return if (!valueToVerify.isNullOrBlank()){
            // Placeholders are matched ignoring case, so "NC" or "N.A." are also invalid; "n/a" or
            // padded " na" still count as valid.
            !valueToVerify.equals(
                "nc",
                true
            )
            && !valueToVerify.equals(
                "n.c",
                true
            )
            && !valueToVerify.equals(
                "n.c.",
                true
            )
            && !valueToVerify.equals(
                "na",
                true
            )
            && !valueToVerify.equals(
                    "n.a",
                    true
                )
            && !valueToVerify.equals(
                    "n.a.",
                    true
                )
        }
        else return false
    }

    /**
     * returns the [BigDecimal] representation of a string value, or null if it is missing or not a number
     * [value] is the string representation of a number
     */
    @JvmStatic
    fun getBigDecimalOrNull(value: String?): BigDecimal? = value?.let {
        // BigDecimal parsing is strict: "1,5" or " 12" throw and yield null, while "1.5e3" parses
        // to 1500.
        try {
            BigDecimal(it)
        } catch (e: NumberFormatException) {
            // A bad number is logged and swallowed; a null input returns null without logging.
            LogProvider.logger.e(TAG, "Cannot parse value:$value to BigDecimal", e)
            null
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context) =  NetworkUtils.isNetworkAvailable(context)

    /**
     * The answer comes from a boolean resource, so it follows the resource qualifiers chosen for
     * the device.
     */
    @JvmStatic
    fun isTablet(context: Context) = context.resources.getBoolean(R.bool.cci_service_isTablet)
}
