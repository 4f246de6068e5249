/*
 * Picks which snapshot detail fragments to show for a security, based on its security type.
 * getWidgets is the only public entry point and sends each type to its own private builder; every
 * call creates new fragment instances. Stocks get five fragments built with the security, most
 * other types get one order book fragment, and currencies, indices, rates and unknown types get
 * none.
 */
package com.melretix.cbmd.snapshot.tab.details.factory

import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.tab.details.SnapshotCompanyFiguresFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotLastTransactionsFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotOrderBookFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotScreenerFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotTradingCentralFragment
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

object SnapshotWidgetFactory {

    /**
     * Log tag taken from the object's simple class name; it is used when an unhandled type is
     * reported.
     */
    val TAG: String = SnapshotWidgetFactory::class.java.simpleName

    /**
     * The when has no else branch and is used as an expression, so it must name every
     * CCSecTypeEnum value, and adding a value to that enum needs a new branch here. Only the stock
     * branch receives orderBookStyle.
     */
    @JvmStatic
    fun getWidgets(securityType: CCSecTypeEnum,
                   security: Security,
                   orderBookStyle: SnapshotConfiguration.OrderBookStyle ): List<AbstractBaseFragment> =
        when (securityType) {
            CCSecTypeEnum.SECURITY_TYPE_STOCK -> getStocksWidgets(security, orderBookStyle)
            CCSecTypeEnum.SECURITY_TYPE_BOND -> getBondsWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_WARRANT -> getWarrantsWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_CURRENCY -> getCurrenciesWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_COMMODITY -> getCommoditiesWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_FUND -> getFundsWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_FUTURE -> getFuturesWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_INDICE -> getIndicesWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE -> getCertificatesWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_TURBO -> getTurbosWidgets(security)
            CCSecTypeEnum.SECURITY_TYPE_TRACKER -> getTrackersWidget(security)
            CCSecTypeEnum.SECURITY_TYPE_RATE -> getRatesWidgets(security)
            // Unknown types are logged at info level and return an empty list instead of throwing,
            // so callers must handle showing no widgets.
            CCSecTypeEnum.SECURITY_TYPE_UNKNOWN -> {
                LogProvider.logger.i(TAG, "getWidgets: SecurityType not handled")
                emptyList()
            }
        }

    /**
     * This builder, like those for certificates, commodities, funds, futures, trackers, turbos and
     * warrants, uses the order book fragment's no-argument constructor, so the fragment gets
     * neither the security nor a style.
     */
    private fun getBondsWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getCertificatesWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getCommoditiesWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    /**
     * Currencies, indices and rates show no detail widgets.
     */
    private fun getCurrenciesWidgets(security: Security): List<AbstractBaseFragment> = emptyList()

    private fun getFundsWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getFuturesWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getIndicesWidgets(security: Security): List<AbstractBaseFragment> = emptyList()

    private fun getRatesWidgets(security: Security): List<AbstractBaseFragment> = emptyList()

    /**
     * The list order is fixed: order book, screener, Trading Central, company figures, last
     * transactions. Only the order book gets the configured style, and every fragment is passed
     * the same security.
     */
    private fun getStocksWidgets(security: Security,
                                 orderBookStyle: SnapshotConfiguration.OrderBookStyle): List<AbstractBaseFragment> =
        listOf(
            SnapshotOrderBookFragment.newInstance(security, orderBookStyle),
            SnapshotScreenerFragment.newInstance(security),
            SnapshotTradingCentralFragment.newInstance(security),
            SnapshotCompanyFiguresFragment.newInstance(security),
            SnapshotLastTransactionsFragment.newInstance(security)
        )

    private fun getTrackersWidget(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getTurbosWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )

    private fun getWarrantsWidgets(security: Security): List<AbstractBaseFragment> = listOf(
        SnapshotOrderBookFragment()
    )
}
