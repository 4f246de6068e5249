/*
 * A KeypassRepository that ignores the request and always returns Success with a fixed token and
 * signature, so the keypass step never fails.
 */
package fr.lorveto.authentication.rpim.keypass

import fr.lorveto.authentication.rpim.keypass.domain.RpimKeypassInformation
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepository
import fr.lorveto.authentication.rpim.keypass.repository.KeypassResult
import fr.lorveto.authentication.rpim.keypass.repository.RpimLoginKeypassRequest

class MockRpimKeypassRepository : KeypassRepository {

    /**
     * The token and signature are constant strings and do not depend on the request.
     */
    override fun authenticate(request: RpimLoginKeypassRequest): KeypassResult = KeypassResult.Success(RpimKeypassInformation("token", "signature"))

}
