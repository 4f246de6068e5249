/*
 * Derives the collection point name and brand code for the preferences request from the
 * application name; HELLOBANK gets its own pair, and every other application shares the second
 * pair, brand code "01".
 */
package fr.lorveto.roprepository.papernesturl

import fr.lorveto.shared.entity.versioning.ApplicationName

class PapernestCollectionNameBrandCodeBuilder(private val applicationName: ApplicationName)
{
	val collectionName: String
		get() = when (applicationName)
		{
			ApplicationName.HELLOBANK -> "parcoursmetier_pn_hb_part_mobile"
			else -> "parcoursmetier_pn_mb_part_mobile"
		}

	val brandCode: String
		get() = when (applicationName)
		{
			ApplicationName.HELLOBANK -> "02"
			else -> "01"
		}
}
