/*
 * Carries one RopDataMapper, exposed read-only as ropTransformer.
 */
package fr.lorveto.roprepository.model

import fr.lorveto.roprepository.RopDataMapper

class RopTransformerHolder(val ropTransformer : RopDataMapper)
