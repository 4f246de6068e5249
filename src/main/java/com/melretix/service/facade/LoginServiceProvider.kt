/*
 * Persistence contract for LoginConfig records: saving one reports success as a Boolean, and
 * loading all of them may throw SQLException.
 */
package com.melretix.service.facade

import com.melretix.service.model.service.dao.LoginConfig

import java.sql.SQLException

interface LoginServiceProvider {
    /**
     * Saves the given login config.
     */
    fun saveLoginConfig(loginConfig: LoginConfig): Boolean

    @Throws(SQLException::class)
    fun getAllConfig(): List<LoginConfig>


}
