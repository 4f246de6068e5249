/*
 * Declares a RopFilter holding the application name, a feature flipper and InfosClientRepository,
 * with no members of its own.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.repository.RopFilter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InstantPositionCheckRepository(
    private val applicationName: ApplicationName,
    private val featureFlipper: FeatureFlipper,
    private val infosClientRepository: InfosClientRepository,
) : RopFilter
