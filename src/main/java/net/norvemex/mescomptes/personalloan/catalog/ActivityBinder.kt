/*
 * Declares one method that receives a PersonalLoanCatalogActivity.
 */
package net.norvemex.mescomptes.personalloan.catalog

interface ActivityBinder {
    fun bind(activity: PersonalLoanCatalogActivity)
}
