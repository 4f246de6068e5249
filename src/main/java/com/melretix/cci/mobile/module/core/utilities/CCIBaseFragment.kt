/*
 * Base fragment for screens built on BaseVmc that does shared setup when it is attached and
 * created. onAttach reads the tablet flag from CCConfig and registers the fragment with
 * CCScreenHelper. Android calls onAttach before onCreate, so onCreate sees the right isTablet when
 * it chooses offset. onCreate also uses a RuntimeCount preference to apply the default news
 * channel settings only when it reads the count as zero. mSavedInstanceCalled becomes true after
 * onSaveInstanceState and is cleared again in onCreate, onActivityCreated and onResume.
 */
package com.melretix.cci.mobile.module.core.utilities

import android.app.Activity
import android.os.Bundle
import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.core.CCScreenHelper
import com.melretix.cci.mobile.module.core.news.model.CCNewsChannel
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.vmc.BaseVmc
import com.melretix.service.persistence.SharedPreferenceUtils

abstract class CCIBaseFragment : BaseVmc() {

    companion object {
        const val TAG = "CCIBaseFragment"
    }

    private var mSavedInstanceCalled: Boolean = false
    var mIdentifier: String = ""
    private var offset = 0
    var isTablet = false

    /**
     * The activity is force-unwrapped, so this may only be called while the fragment is attached.
     */
    fun runOnUiThread(task: Runnable) {
        activity!!.runOnUiThread(task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Zero means no earlier creation has stored a count. Storing 1 makes every later creation
        // take the second branch and skip the defaults.
        if (SharedPreferenceUtils.getIntPref("RuntimeCount") == 0) {
            SharedPreferenceUtils.setIntPref(
                "RuntimeCount",
                1
            )
            CCNewsChannel.getInstance().setDefaultChannelSettings()
            LogProvider.logger.d(
                TAG, "first time " + CCNewsChannel
                    .getInstance()
                    .channelForRequest
            )
        } else if (SharedPreferenceUtils.getIntPref("RuntimeCount") > 0) {
            LogProvider.logger.d(
                TAG, "Second time " + CCNewsChannel
                    .getInstance()
                    .channelForRequest
            )
        }
        mSavedInstanceCalled = false
        // Example: a 1080-pixel-wide display gives 270 on tablets and 810 otherwise.
        if (isTablet) offset =
            UiUtility.getDisplayWidth() / 4 else offset = UiUtility.getDisplayWidth() * 3 / 4
        setHasOptionsMenu(true)
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        isTablet = CCConfig.isTablet
        val screenHelper = CCScreenHelper.sharedInstance()
        screenHelper.onAttachFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSavedInstanceCalled = false
    }

    override fun onResume() {
        super.onResume()
        mSavedInstanceCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mSavedInstanceCalled = true
    }
}
