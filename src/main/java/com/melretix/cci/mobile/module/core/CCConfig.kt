/*
 * Answers whether the app runs as a tablet by reading a boolean resource afresh on each access.
 */
package com.melretix.cci.mobile.module.core

import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder

object CCConfig {

    @JvmStatic
    val isTablet: Boolean
        get() = ApplicationContextHolder.getInstance().applicationContext
            .resources.getBoolean(com.melretix.service.R.bool.cci_service_isTablet)
}
