/*
 * Wraps an EmailLoadStepView so the load step's view can be carried as one value.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep

import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepView

class EmailLoadStepViewHolder(val emailLoadStepView: EmailLoadStepView)
