/*
 * Validates the current order by building a request for its asset type, sending it to the summary
 * repository and routing the result. loadSummary picks a builder from the order mask's asset type.
 * A null request or the NOTHING type ends in the technical message. A blocking error ends in the
 * functional message, and a warning or success ends in presenting the summary. Warning and success
 * also copy hasAppropriateness into the order mask's closed flag, which displayOrderSummary later
 * reads, so that flag reflects the last warned or successful validation.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.ValidationResult
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryPresenter
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummaryBondsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummaryFundsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummarySecurityRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository

class OrderSummaryInteractor(
    private val orderSummaryRepository: OrderSummaryRepository,
    private val orderMaskRepository: OrderMaskData,
    private val orderSummaryPresenter: OrderSummaryPresenter,
    private val securityRequestBuilder: OrderSummarySecurityRequestBuilder,
    private val fundsRequestBuilder: OrderSummaryFundsRequestBuilder,
    private val bondsRequestBuilder: OrderSummaryBondsRequestBuilder,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor
    ) {


    /**
     * Returns null without calling the repository when the bond builder cannot build a request;
     * the fund and stock loaders follow the same pattern.
     */
    fun loadBondSummary(): ValidationResult? {
        return bondsRequestBuilder.buildRequest()?.let {
            orderSummaryRepository.validateBonds(it)
        }

    }


    fun loadFundSummary(): ValidationResult? {
        return fundsRequestBuilder.buildRequest()?.let {
           orderSummaryRepository.validateFunds(it)
        }
    }


    fun loadStockSummary(): ValidationResult? {
        return securityRequestBuilder.buildRequest()?.let { request ->
           orderSummaryRepository.validateSecurities(request)
        }
    }

    fun showFunctionalMessage(result: ValidationResult.WithBlockingError) {
        functionalMessageInteractor.executeBlocking(result.errorType)
    }

    fun applyMultiMessageResult(result: ValidationResult.WithWarning) {
        // The warning is shown before the summary is presented, while the blocking-error path only
        // shows its message and presents nothing.
        functionalMessageInteractor.executeWarning(result.warning)
        // The flag is written before present, so any reader of closed during or after presentation
        // sees this result's appropriateness.
        orderMaskRepository.closed = result.entity.orderSummary.hasAppropriateness
        orderSummaryPresenter.present(result.entity)
    }

    fun applySuccessResult(result: ValidationResult.Success) {
        orderMaskRepository.closed = result.entity.orderSummary.hasAppropriateness
        orderSummaryPresenter.present(result.entity)
    }

    /**
     * Load the order summary according to the type
     */
    fun loadSummary() {
        // NOTHING maps straight to null, so it shares the technical-message branch with a builder
        // that returned null.
        val validationResult = when (orderMaskRepository.orderTypePossibility) {
            AssetType.STOCK -> loadStockSummary()
            AssetType.FUND -> loadFundSummary()
            AssetType.BOND -> loadBondSummary()
            AssetType.NOTHING -> {
                null
            }

        }
        when (validationResult) {
            is ValidationResult.WithBlockingError -> {
                showFunctionalMessage(validationResult)
            }
            is ValidationResult.WithWarning -> {
                applyMultiMessageResult(validationResult)

            }
            is ValidationResult.Success -> {
                applySuccessResult(validationResult)
            }
            null -> {
                // No request could be built for the current asset type
                technicalMessageInteractor.execute()
            }
        }

    }



    /**
     * Reads closed as left by the last applied warning or success; before any such result it still
     * holds the order mask's prior value.
     */
    fun displayOrderSummary() {
        orderSummaryPresenter.showAppropriateness(hasAppropriateness = orderMaskRepository.closed)
    }

}
