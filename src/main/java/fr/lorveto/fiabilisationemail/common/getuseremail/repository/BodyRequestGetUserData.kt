/*
 * Request body whose defaults ask for three named data entries; nbDonnees 3 matches the default
 * list size.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

@Keep
data class BodyRequestGetUserData(
  val nbDonnees: Int = 3,
  val listeDonneesRecherchees: List<String> = listOf(
    "L-INTIT-1-EMAIL-KPI",
    "L-INTIT-2-EMAIL-KPI",
    "C-SOLCT-EMAIL"
  ),
  val cappl: String = "CCNET"
)
