/*
 * Answers deposit uploads without the SDK: every upload returns the same DepositCaptured built
 * from imageMock, whatever the path, and parseAmount always returns 0.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import fr.lorveto.core.checkscan.repository.DepositFileRepository
import fr.lorveto.shared.entity.checkscan.DepositCaptured

class MockCheckScanRepository(private val imageMock: String) : DepositFileRepository {

    override fun uploadDepositFile(depositFilePath: String): DepositCaptured {
        return DepositCaptured(imageMock, 1200.0, 2, "cmc7")
    }

    override fun parseAmount(amount: String): Int = 0
}
