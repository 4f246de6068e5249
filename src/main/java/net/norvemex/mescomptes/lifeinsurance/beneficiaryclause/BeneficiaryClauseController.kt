/*
 * Entry point the screen uses to request loading a clause by id.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

interface BeneficiaryClauseController {
    fun loadClause(id: String)
}
