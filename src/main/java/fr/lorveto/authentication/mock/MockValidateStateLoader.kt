/*
 * Implements the validation state provider so that currentState always reports
 * AuthentForteSuccess. Nothing is stored or read.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidationStateProvider

class MockValidateStateLoader : ValidationStateProvider {
  override fun currentState() = ValidateAuthentForteState.AuthentForteSuccess
}
