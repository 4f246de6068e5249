/*
 * Wraps one ConfigurationView in a holder that has no behaviour of its own.
 */
package fr.lorveto.beneficiaries.sepa.france.configuration

import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationView

class ConfigurationHolder (
        val configurationView: ConfigurationView
        )
