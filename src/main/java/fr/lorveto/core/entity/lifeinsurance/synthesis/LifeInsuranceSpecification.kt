/*
 * A keyed entry whose value is untyped and nullable, so readers must cast.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

data class LifeInsuranceSpecification(
        val key: LifeInsuranceSpecificationKey,
        val value: Any?)
