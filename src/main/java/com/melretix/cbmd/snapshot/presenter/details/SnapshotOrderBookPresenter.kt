/*
 * Shows the order book for one notation. A task from the snapshot service sends lists of OrderBook
 * entries to one shared callback, which turns each non-empty list into buy and ask view models for
 * the attached view. View visibility starts and stops the task, loadOrderBook replaces it, and the
 * network check decides whether a task exists at all.
 */
package com.melretix.cbmd.snapshot.presenter.details

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.OrderBookAskVMMapper
import com.melretix.cbmd.snapshot.mapper.OrderBookBuyVMMapper
import com.melretix.cbmd.snapshot.view.details.SnapshotOrderBookView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.OrderBook
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotOrderBookPresenter(val serviceProvider: SnapshotServiceProvider,
                                 val networkStateProvider: NetworkStateProvider): Presenter<SnapshotOrderBookView> {


    var view : SnapshotOrderBookView? = null
    private var orderBookTask: Task? = null

    companion object {
        @JvmStatic
        fun getDefault() : SnapshotOrderBookPresenter {
            // Uses the snapshot service from ServiceFactory and the Android network state; other
            // providers can be passed to the public constructor instead.
            return SnapshotOrderBookPresenter(ServiceFactory.snapshotService,
                    AndroidNetworkStateProvider)
        }
    }


    /**
     * Every task this presenter creates shares this one callback instance. Its methods read view
     * only when they are called, so it can be built before any view is attached.
     */
    private val requestCallback: RequestCallback<List<OrderBook>> = initCallBacks()

    private fun initCallBacks(): RequestCallback<List<OrderBook>> {
        return object : RequestCallback<List<OrderBook>> {
            override fun onError(ex: MarketDataServiceException?) {
                // A null exception is dropped without telling the view.
                ex?.let { view?.onError(ex) } }
            override fun onDataChanged(response: List<OrderBook>?) {
                // The view is checked before mapping, so no mapping work is done once the view has
                // been cleared.
                view?.let { responseReceived(response) } } } }

    // A null or empty response is reported as "no data"
    private fun responseReceived(response: List<OrderBook>?) {
        response?.takeIf { it.isNotEmpty() }?.let { forFinalRes ->
            val buyList = OrderBookBuyVMMapper().transform(forFinalRes)
            // Both mappers get the same full list, and the buy and ask results reach the view
            // together in one call.
            val askList = OrderBookAskVMMapper().transform(forFinalRes)
            view?.onOrderBookDetailsAvailable(buyList, askList)
        } ?: view?.onNoDataAvailable() }


    private fun startOrderBookTask() { orderBookTask?.start() }

    private fun stopOrderBookTask() { orderBookTask?.stop() }

    /**
     * Without network no task is created; loadOrderBook clears the previous task reference first,
     * so a later start cannot restart the old notation's task.
     */
    fun getOrderBookDetails(idNotation: String) {
        if (networkStateProvider.networkAvailable) {
            orderBookTask = serviceProvider.getOrderBook(idNotation, requestCallback) }
        else { view?.onNoNetworkAvailable() } }


    fun loadOrderBook(idNotation: String) {
        // Stopping before the reference is dropped keeps the old task from delivering into the
        // shared callback after the switch.
        stopOrderBookTask()
        orderBookTask = null
        getOrderBookDetails(idNotation)
        // If there was no network, orderBookTask is still null here, so this start does nothing.
        startOrderBookTask() }


    override fun onViewDestroyed() {
        // The task is not stopped here; with view null, its later deliveries are ignored.
        view = null }

    override fun onViewHidden() {
        super.onViewHidden()
        stopOrderBookTask() }

    override fun onViewVisible() {
        super.onViewVisible()
        startOrderBookTask() }

    override fun onTakeView(view: SnapshotOrderBookView) { this.view = view } }
