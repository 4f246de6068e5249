/*
 * Adds no members; it is the view type that presenters receive.
 */
package fr.lorveto.transfer.beneficiary.add.infrastructure

interface BeneficiaryAddView : BeneficiaryAddViewContract
