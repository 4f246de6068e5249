/*
 * Stores and reads LoginConfig rows through a singleton DAO built on GenericDaoImpl, bound to the
 * application context and the "db.Login" name. On first access the init block makes sure the table
 * exists. After that, getAllConfig reads every row and saveConfig writes one, returning the
 * outcome as a Boolean.
 */
package com.melretix.service.facade.impl.dao

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.service.model.service.dao.LoginConfig
import com.melretix.service.persistence.CCGeneralException
import com.melretix.service.persistence.GenericDaoImpl
import com.j256.ormlite.table.TableUtils

import java.sql.SQLException

object LoginConfigDaoImpl : GenericDaoImpl<LoginConfig>(
    ApplicationContextHolder.getInstance().applicationContext,
    "db.Login",
    LoginConfig::class.java
) {

    @JvmField
    val TAG: String = this::class.java.simpleName

    init {
        // With no context, the error is only logged and createTableIfNotExists is skipped.
        if (ApplicationContextHolder.getInstance().applicationContext == null) {
            LogProvider.logger.e(
                TAG,
                "Context not set in ApplicationContextHolder"
            )
        } else {
            TableUtils.createTableIfNotExists(connectionSource, LoginConfig::class.java)
        }
    }

    /**
     * ORMLite's queryForAll returns an empty list for an empty table, and a SQLException passes
     * through to the caller.
     */
    @Throws(SQLException::class)
    @JvmStatic
    fun getAllConfig(): List<LoginConfig> = getDao(LoginConfig::class.java).queryForAll()

    @JvmStatic
    fun saveConfig(loginConfig: LoginConfig): Boolean {
        var isSuccessful = false
        try {
            save(loginConfig)
            isSuccessful = true
        } catch (e: CCGeneralException) {
        }
        // This is false only when save threw CCGeneralException. Any other exception thrown by
        // save propagates instead.
        return isSuccessful
    }

}
