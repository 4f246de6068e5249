/*
 * Holds four agency strings, with the same names as Branch's fields but in another order.
 */
package fr.lorveto.costumerjourneymecontent.prestep.domain

data class Agency ( val iuoLabel : String, val iuo : String, val agencyCode : String, val ifc : String ){
}
