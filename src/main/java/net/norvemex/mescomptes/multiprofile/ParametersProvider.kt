/*
 * Exposes a MultiProfileParametersViewModel through one read-only property for implementers.
 */
package net.norvemex.mescomptes.multiprofile

import fr.lorveto.multiprofile.parameters.MultiProfileParametersViewModel

interface ParametersProvider {
    val parameters: MultiProfileParametersViewModel
}
