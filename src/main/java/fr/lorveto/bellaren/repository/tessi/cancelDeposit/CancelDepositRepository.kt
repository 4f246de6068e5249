/*
 * Triggers a deposit cancellation from a progress event: onProgress hands its Int value to fetch,
 * and the TessiDataSource<Int, Unit> receives it as the request. mapResponse returns Unit, so no
 * result comes back.
 */
package fr.lorveto.bellaren.repository.tessi.cancelDeposit

import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class CancelDepositRepository constructor(dataSource: TessiDataSource<Int, Unit>, tessiEventLogger: TessiEventLogger) :
        TessiRepository<Int, Unit, Unit>(dataSource, tessiEventLogger),
        ProgressListener {

    override fun onProgress(progress: Int) {
        fetch(progress)
    }

    override fun mapResponse(response: Unit) {

    }
}
