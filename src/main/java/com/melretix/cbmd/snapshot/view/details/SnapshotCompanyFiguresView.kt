/*
 * Company figures callbacks: a CompanyFiguresVM on success, a nullable exception on failure, or a
 * no-internet signal.
 */
package com.melretix.cbmd.snapshot.view.details

import com.melretix.cbmd.snapshot.viewmodel.CompanyFiguresVM
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotCompanyFiguresView {

    fun onDataAvailable(companyFiguresVM: CompanyFiguresVM)

    fun onError(exception: MarketDataServiceException?)

    fun onNoInternet()
}
