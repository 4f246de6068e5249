/*
 * Reads and saves login configuration by calling LoginConfigDaoImpl directly, with no injected
 * dependency.
 */
package com.melretix.service.facade.impl

import com.melretix.service.facade.LoginServiceProvider
import com.melretix.service.facade.impl.dao.LoginConfigDaoImpl
import com.melretix.service.model.service.dao.LoginConfig
import java.sql.SQLException

class LoginServiceImpl : LoginServiceProvider {
    /**
     * Any SQLException from the DAO propagates to the caller unchanged.
     */
    @Throws(SQLException::class)
    override fun getAllConfig(): List<LoginConfig> {
        return LoginConfigDaoImpl.getAllConfig()
    }

    override fun saveLoginConfig(loginConfig: LoginConfig) = LoginConfigDaoImpl.saveConfig(loginConfig)
}
