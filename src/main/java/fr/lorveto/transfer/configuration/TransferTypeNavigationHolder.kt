/*
 * Holds a ConfigurationNavigator in one field so it can be passed around as one object.
 */
package fr.lorveto.transfer.configuration

import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigator

class TransferTypeNavigationHolder(
    val transferTypeNavigationView: ConfigurationNavigator
)
