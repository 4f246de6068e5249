/*
 * Turns an uploaded deposit photo into a DepositCaptured. uploadDepositFile reads the file's bytes
 * and passes them to fetch, whose data source yields a TessiCheck. mapResponse then saves that
 * check's image to a new file and builds the result from its path, amount, status code and CMC7.
 * Amount parsing goes straight to TessiAmountDataSource.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import fr.lorveto.core.checkscan.repository.DepositFileRepository
import fr.lorveto.core.checkscan.repository.ValidationException
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import java.io.FileNotFoundException

class CheckScanRepository constructor(
        dataSource: TessiDataSource<ByteArray, TessiCheck>,
        tessiEventLogger: TessiEventLogger,
        private val amountDataSource: TessiAmountDataSource,
        private val photoHelper: CheckScanPhotoHelper
) :
        TessiRepository<ByteArray, TessiCheck, DepositCaptured>(dataSource, tessiEventLogger),
        DepositFileRepository {

    override fun mapResponse(response: TessiCheck): DepositCaptured {
        val imagePath = try {
            photoHelper.saveDepositPhoto(response.imageCaptured)
        } catch (exception: FileNotFoundException) {
            throw ValidationException(exception.message)
        }

        return DepositCaptured(imagePath, response.amountCaptured, response.statusCode, response.cmc7)
    }

    override fun uploadDepositFile(depositFilePath: String): DepositCaptured {
        val photo: ByteArray = photoHelper.readPhotoFile(depositFilePath)
        return fetch(photo)
    }

    /**
     * Bypasses fetch and mapResponse and returns the SDK's Int as it is.
     */
    override fun parseAmount(amount: String): Int = amountDataSource.execute(amount)
}
