/*
 * Receives loaded security information, or a failure signal that carries no exception details.
 */
package com.melretix.cbmd.snapshot.view

import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM

interface SnapshotView {

    fun onSecurityInfoAvailable(securityInformation: SecurityInformationVM)

    fun onSecurityInfoLoadingError()

}
