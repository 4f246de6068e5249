/*
 * Groups a list of AgencyInformation entries under one value object.
 */
package fr.lorveto.costumerjourneymecontent.prestep.domain

data class AgenciesInformation (val agencyInformationList : List<AgencyInformation>){
}
