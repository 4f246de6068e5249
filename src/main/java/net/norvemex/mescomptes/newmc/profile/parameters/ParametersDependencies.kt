/*
 * Declares the two objects the parameters screens need from an implementer: a ParametersViewModel
 * and a ConsentManager.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.parameters.presentation.ParametersViewModel

@Suppress("UndocumentedPublicClass")
interface ParametersDependencies {
    val parametersPresentation: ParametersViewModel
    val oneTrustHandler: ConsentManager
}
