package com.melretix.cci.mobile.module.core.utilities

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.utilities.NetworkUtils
import com.melretix.service.fenrero.factory.FenreroFacadeFactory
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger

object CCUtils {
    private const val TAG = "CCUtils"

    /**
     * OnServerAvailabilityListener is used to notify the subscriber for the result of
     * the checking the server availability.
     */
    interface OnServerAvailabilityListener {
        /**
         * Once the server is having some problem and it is not responding in a set time,
         * method will be called.
         */
        fun onUnavailable()
    }

    /**
     * Close a http connection.
     */
    @JvmStatic
    fun close(connection: HttpURLConnection?) {
        // A null connection is ignored; any exception from disconnect is logged and swallowed so
        // cleanup never throws.
        if (connection != null) {
            try {
                connection.disconnect()
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "Error", e)
            }
        }
    }

    /**
     * Close a input stream.
     */
    @JvmStatic
    fun close(inStream: InputStream?) {
        // Null is ignored and close failures are only logged, so this is safe to call from a
        // finally block.
        if (inStream != null) {
            try {
                inStream.close()
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "Error", e)
            }
        }
    }

    /**
     * Close a output stream.
     */
    @JvmStatic
    fun close(outStream: OutputStream?) {
        // Same contract as the other close overloads: null is a no-op and failures are logged, not
        // rethrown.
        if (outStream != null) {
            try {
                outStream.close()
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "Error", e)
            }
        }
    }

    /**
     * Return the default value of a resource ID, as defined by the given attribute.
     *
     * @param context
     * Application's context.
     * @param defaultAttr
     * The set of attributes which define the default resource id.
     */
    @JvmStatic
    fun getDefaultResourceId(context: Context, defaultAttr: IntArray): Int {
        // Only index 0 of the attribute array is read; 0 is returned when the theme does not
        // define it.
        val ta = context.obtainStyledAttributes(defaultAttr)
        val result = ta.getResourceId(0, 0)
        // The TypedArray must be recycled before returning; the value is copied out first so it
        // stays valid.
        ta.recycle()
        return result
    }

    /**
     * Show a toast with an error with a message.
     *
     * @param aContext
     * Application's context.
     * @param aMessage
     * Message to be shown for error.
     */
    @JvmStatic
    fun showError(aContext: Context, aMessage: String) {
        Toast.makeText(aContext, aMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Check if it is possible to trade given instrument.
     *
     * @param idSecurityType
     * Instrument type identifier.
     */
    @JvmStatic
    fun isInstrumentTradable(idSecurityType: Int): Boolean {
        // Indices, currencies and commodities are the only types treated as not tradable; any
        // other index, including unknown ones, counts as tradable.
        return (idSecurityType != CCSecTypeEnum.SECURITY_TYPE_INDICE.index
                && idSecurityType != CCSecTypeEnum.SECURITY_TYPE_CURRENCY.index
                && idSecurityType != CCSecTypeEnum.SECURITY_TYPE_COMMODITY.index)
    }

    /**
     * Method used to check if the network is available.
     *
     * @return true if the network is available, otherwise false.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = ApplicationContextHolder.getInstance().applicationContext
        return NetworkUtils.isNetworkAvailable(context)
    }

    /**
     * Method to return the tag value for the fragment.
     *
     * @param containerId
     * ID of the container view.
     * @param position
     * Position of the fragment.
     * @return generated tag.
     */
    @JvmStatic
    fun makeFragmentTag(containerId: Int, position: Int): String {
        // For example container 2131 and position 3 give "2131:3"; the same pair always yields the
        // same tag, so a fragment can be found again.
        return "$containerId:$position"
    }

    /**
     * Checks after a wait time whether the server connection is up and notifies the listener if it is not.
     * @param fragment - Fragment
     * @param onServerAvailabilityListener - OnServerAvailabilityListener
     */
    @JvmStatic
    fun checkServerAvailabilityAfterDelay(
            fragment: Fragment,
            onServerAvailabilityListener: OnServerAvailabilityListener?
    ) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, normally the main thread; the check runs once, 20 seconds later.
        Handler().postDelayed({
            if (!FenreroFacadeFactory.getFenreroConnectionFacade().isChannelConnected()) {
                LogProvider.logger
                        .d(
                                TAG,
                                "checkServerAvailabilityAfterDelay: server is unavailable"
                        )
                // The fragment may have been detached during the wait; the listener is only
                // notified while it is still added.
                if (fragment.isAdded()) {
                    onServerAvailabilityListener?.onUnavailable()
                } else {
                    LogProvider.logger.e("CCUtils", "fragment is not added to view")
                }

            } else {
                LogProvider.logger.d(TAG, "Fenrero connection success")
            }
        }, WAIT_TIME_FOR_SERVER_UNAVAILABILITY.toLong())
    }

    /**
     * Method to return the no-data text (R.string.cci_nc).
     *
     * @return no-data text, or an empty string without application context.
     */
    @JvmStatic
    fun noDataAvailable(): String {
        val context = ApplicationContextHolder.getInstance().applicationContext
        // Returns an empty string rather than failing when no application context is held.
        return context?.getString(R.string.cci_nc) ?: ""
    }

    /**
     * Method to return the text of R.string.cci_newconst_na.
     *
     * @return the text, or an empty string without application context.
     */
    @JvmStatic
    fun noDataNAAvailable(): String {
        val context = ApplicationContextHolder.getInstance().applicationContext
        return context?.getString(R.string.cci_newconst_na) ?: ""
    }

    /**
     * Method to return the text of R.string.cci_newconst_nadot.
     *
     * @return the text, or an empty string without application context.
     */
    @JvmStatic
    fun noDataNADOTAvailable(): String {
        val context = ApplicationContextHolder.getInstance().applicationContext
        return context?.getString(R.string.cci_newconst_nadot) ?: ""
    }

    /**
     * Sets a specific text for a code quality in TextView
     * @param cciTextView date textView
     * @param codeQuality code quality value
     * @param context is activity contex
     */
    @JvmStatic
    fun setQuoteQualityText(
        cciTextView: CCITextView, codeQuality: String?,
        context: Context?
    ) {
        // Without a context the view is left untouched, keeping its previous visibility and text.
        if (context == null) {
            return
        }

        if (codeQuality == null) {
            cciTextView.visibility = View.GONE
        } else {
            cciTextView.visibility = View.VISIBLE

            // Codes match case-insensitively, so "rlt" and "RLT" are the same; any other code
            // hides the view and clears its text.
            val text =
                if (codeQuality.equals("RLT", ignoreCase = true)) {
                    context.resources
                        .getString(R.string.cci_instrument_overview_real_time_quote)
                } else if (codeQuality.equals("DLY", ignoreCase = true)) {
                    context.resources
                        .getString(R.string.cci_instrument_overview_delayed_quote)
                } else {
                    cciTextView.visibility = View.GONE

                    null
                }

            cciTextView.text = text
        }
    }
    /**
     * Starts at 1 because a view ID of 0 is not used as a valid ID.
     */
    private val sNextGeneratedId = AtomicInteger(1)

    /**
     * Generate a value suitable for use in [.setId].
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    @JvmStatic
    fun generateViewId(): Int {
        // Compare-and-set loop: if another thread advanced the counter first, the read is retried,
        // so each caller gets a distinct ID.
        while (true) {
            val result = sNextGeneratedId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1
            // 0x00FFFFFF is the largest value with a zero high byte; after it the counter wraps to
            // 1 and IDs may repeat.
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result
            }
        }
    }

    /**
     * Static constant variable contains wait time in mls.
     */
    private const val WAIT_TIME_FOR_SERVER_UNAVAILABILITY = 20000
}
