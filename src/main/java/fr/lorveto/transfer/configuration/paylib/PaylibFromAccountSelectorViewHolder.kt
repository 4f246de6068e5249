/*
 * Holds a PaylibConfigurationView so it can be passed around as a property.
 */
package fr.lorveto.transfer.configuration.paylib

import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationView

class PaylibFromAccountSelectorViewHolder(val paylibFromAccountSelectorView: PaylibConfigurationView)
