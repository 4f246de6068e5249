package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.SessionRepository
import fr.lorveto.shared.session.SessionStore.SessionException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class ExtendSessionRepositoryDecorator(private val repository: SessionRepository) : SessionRepository{

    private val job = newSingleThreadContext("extendSessionRepository")
    private val scope = CoroutineScope(job)

    /**
     * Returns at once; initialization runs later on the dedicated single thread.
     */
    override fun initialize() {
        scope.launch {
            repository.initialize()
        }
    }

    override fun clearSession() {
        // Written on the worker thread and read after await; the latch countdown happens-before
        // await returning, so the value is visible.
        var success = false

        val latch = CountDownLatch(1)

        // Runs the extension on the dedicated thread and blocks the caller until it is done
        scope.launch {
            try {
                repository.clearSession()
                success = true
            } catch (e: Throwable) {

            }
            latch.countDown()
        }

        // Blocks the calling thread until the launched block counts down.
        latch.await()

        // Failure is rethrown on the caller's thread as a new SessionException.
        if (!success) {
            throw SessionException()
        }
    }

}
