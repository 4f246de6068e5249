/*
 * Holds a PersonalInfoView, exposed unchanged through its view property.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoView

class PersonalInfoViewHolder constructor(val view: PersonalInfoView)
