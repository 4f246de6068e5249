/*
 * Holds the shared mutable banner list, created on first access.
 */
package fr.lorveto.celebrus.insurance.repository

import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner

class InsuranceCache {
    val items: MutableList<CelebrusInsuranceBanner> by lazy { mutableListOf() }
}
