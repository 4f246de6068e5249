package fr.lorveto.aggregation.infrastructure.android.profile

import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * The aggregation profile view as the presenter sees it: every call is posted to the main thread
 * and reaches the screen set with [setValue] when it runs (none set: the call is dropped), as the other
 * executor view decorators of the app do.
 */
class MainThreadViewDecorator(private val executor: MainThreadExecutor) :
    AggregationProfileView, com.elnovex.executordecorator.ValueHolder<AggregationProfileView> {

    private var delegate: AggregationProfileView? = null

    override fun getDecorated(): AggregationProfileView = this

    override fun setValue(value: AggregationProfileView?) {
        delegate = value
    }

    override fun hideLoading() = post { it.hideLoading() }

    override fun showProfiles(profiles: List<AggregationProfileDisplayModel>) = post { it.showProfiles(profiles) }

    override fun showError(error: ErrorDisplayModel) = post { it.showError(error) }

    override fun showEmpty() = post { it.showEmpty() }

    override fun showLoading() = post { it.showLoading() }

    private fun post(call: (AggregationProfileView) -> Unit) {
        executor.execute { delegate?.let(call) }
    }
}
