/*
 * Holds an agency's name, its multiline address text and its agency code.
 */
package fr.lorveto.costumerjourneymecontent.prestep.domain

data class AgencyInformation (val agencyName : String, val multiLineAddress : String, val agencyCode : String){
}
