/*
 * Wraps a Step1View so the first edit step's view can be carried as one value.
 */
package fr.lorveto.fiabilisationemail.editemail.step1

import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1View

class Step1ViewHolder(val view: Step1View)
