package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure

/**
 * Modele de donnees a afficher constituant le detail d'un mouvement
 */

data class PortfolioMovementDetailViewModel(val securityName: String,
                                            val securityCode: String,
                                            val accountId: String,
                                            val operationName: String,
                                            val detailLinearItemViewModelList: List<DetailLinearItemViewModel>)
