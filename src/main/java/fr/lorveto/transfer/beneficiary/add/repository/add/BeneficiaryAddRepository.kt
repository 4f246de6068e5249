/*
 * Declares no members; BeneficiaryAddRepositoryImpl implements it.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

interface BeneficiaryAddRepository
