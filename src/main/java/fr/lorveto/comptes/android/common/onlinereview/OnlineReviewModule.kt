/*
 * Builds the pieces of the online review feature. createDataSource gives the repository its source
 * for the display check. createRunner wraps the interactor so that a runner's execute leads to
 * publishReviewUrl. The view passed to the constructor is kept as a property but is not used by
 * either method.
 */
package fr.lorveto.comptes.android.common.onlinereview

import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewInteractorRunner
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewView
import fr.lorveto.comptes.android.common.onlinereview.interactor.OnlineReviewInteractor
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewDisplayJson
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRemoteDataSource
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

internal class OnlineReviewModule(val view: OnlineReviewView) {


    /**
     * The result is what OnlineReviewRepository calls to learn whether the review should be shown.
     */
    fun createDataSource(factory: DataSourceFactory): DataSource<OnlineReviewRequest, OnlineReviewDisplayJson> {
        val remoteDataSource = OnlineReviewRemoteDataSource()
        // File-backed data when the factory says so, otherwise the remote service
        return when (factory.enabled) {
            // This branch loads its data for the display endpoint and maps it to
            // OnlineReviewDisplayJson, with no network call.
            true -> MockDataSource.forVersion(
                ServiceEndpoint.WS_ONLINE_REVIEWS_DISPLAY,
                OnlineReviewDisplayJson::class.java,
            )

            else -> {
                // The returned DataSource comes from the factory, which is handed the remote
                // source and the display endpoint.
                factory.initForEndpoint(
                    remoteDataSource,
                    ServiceEndpoint.WS_ONLINE_REVIEWS_DISPLAY,
                )
            }
        }
    }


    /**
     * OnlineReviewInteractorRunner is the piece that calls publishReviewUrl, and
     * OnlineReviewAsyncWrapper receives it together with the given executor.
     */
    fun createRunner(executor: Executor, interactor: OnlineReviewInteractor): OnlineReviewRunner {
        return OnlineReviewAsyncWrapper(
            executor,
            OnlineReviewInteractorRunner(interactor),
        )
    }
}
