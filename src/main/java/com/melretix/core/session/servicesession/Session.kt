package com.melretix.core.session.servicesession

import android.os.Looper
import com.melretix.core.common.markers.NamedComponent
import com.melretix.core.common.threading.LooperExecutor
import com.melretix.core.log.LogProvider
import com.melretix.core.log.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * POJO class holding information about a session.
 */
class Session @JvmOverloads constructor(
        override val name : String,
        rulesList : MutableList<out SessionRule>,
        private val executor: Executor = LooperExecutor(Looper.getMainLooper())
) : NamedComponent {

    companion object
    {
        const val TAG : String = "Session"
    }

    /**
     * Underlying logger
     */
    private val logger : Logger = LogProvider.cbCoreLogger

    /**
     * list of target rules object mapped against the target identity.
     */
    private val rules : MutableMap<String, SessionRule> = LinkedHashMap()


    /**
     * List of target rules state/result when checked mapped against the target identity.
     */
    private val ruleStates: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * List of the listeners added to the session.
     */
    private val listeners : CopyOnWriteArrayList<SessionStateListener> = CopyOnWriteArrayList()

    /**
     * Current state of the session, guarded by the session's monitor.
     */
    var sessionState: SessionState = SessionState.UNINITIALISED
        get() = synchronized(this) { field }
        /**
         * Writes stay private so the state only changes through transitionTo, under the session
         * monitor.
         */
        private set(value) = synchronized(this) { field = value }

    /**
     * Registers every rule against its target, each starting as not validated.
     */
    init {
        // Rules sharing a target overwrite each other, so only the last one for a target is kept.
        rulesList.forEach {
            rules[it.target] = it
            ruleStates[it.target] = false
        }
        // The session stays UNINITIALISED until initialise has run on the executor, even when
        // every rule would pass.
        sessionState = SessionState.UNINITIALISED
    }

    /**
     * Initialises the session on a looper (update the session object's valid state).
     */
    fun initialise(callback : (()->Unit)? = {})
    {
        // Validation runs on the executor, by default the main looper, so the caller returns
        // before the state changes.
        executor.execute {
            synchronized(this) {

                // Every rule is validated, and the state then moves out of UNINITIALISED,
                // notifying listeners even if the result matches.
                rules.entries.forEach {
                    ruleStates[it.key] = it.value.validate()
                }
                val newState = computeState()
                this.transitionTo(newState)
            }
            // Logging and the callback run outside the lock, so a callback that reads the session
            // cannot hold the monitor.
            logger.d(TAG, "Initialised session $name. isActive=${isActive()}" )
            callback?.invoke()
        }
    }

    /**
     * Method adding listener to the session.
     */
    fun addListener(sessionListener: SessionStateListener){
        listeners.add(sessionListener)
    }

    /**
     * Method checking whether the session is active currently.
     */
    fun isActive(): Boolean {
        return sessionState == SessionState.ACTIVE
    }


    /**
     * Method informing the object that a target identity was requested from an endpoint.
     * If it's part of the session, it will be triggered.
     */
    fun notifyChange(changedEndpointName: String)
    {
            // A name with no rule only logs; it never changes state.
            executor.execute {
                synchronized(this) {
                    logger.d(TAG, "Notify change. changedObject: $changedEndpointName.")
                    val candidateRule: SessionRule? =  rules[changedEndpointName]
                    candidateRule?.let {
                        evaluateRule(it, changedEndpointName)
                    } ?: run {
                        logger.d(TAG, "No session rule defined for service: $changedEndpointName. No change in session: $name")
                    }
                }
            }

    }

    /**
     * Method used to remove all listeners from the session.
     */
    fun removeAllListeners(){
        listeners.clear()
    }

    /**
     * Method used to remove a listener from the session.
     */
    fun removeListener(sessionListener: SessionStateListener){
        listeners.remove(sessionListener)
    }

    /**
     * Re-validates the rule.
     *
     * @param rule
     * the rule to validate
     * @param target
     * the validation target
     */
    private fun evaluateRule(rule: SessionRule, target: String) {
        val result : Boolean = rule.validate()
        // A target missing from ruleStates gives null, which never equals result, so it would
        // count as changed.
        val preState : Boolean? = ruleStates[target]
        if(preState!= result){
            ruleStates[target] = result
            val newState = computeState()
            // Listeners fire only when the overall state flips, not whenever one rule's result
            // changes.
            if(newState != sessionState) {
                transitionTo(newState)
            } else {
                logger.d(TAG, "Rule for $target was triggered, and its result now is $result. before was ${!result}." +
                        "Session state not affected by the change.")
            }
        } else {
            logger.d(TAG, "Rule for $target was triggered, however no change was detected -> No change in session: $name")
        }

    }

    /**
     * Computes the worst case state given transition rules.
     */
    private fun computeState(): SessionState {
        // The session is ACTIVE only if every rule passed; with no rules it counts as ACTIVE. For
        // example, rule results true, false, true give INACTIVE.
        val result = if(ruleStates.isNotEmpty()) {
            ruleStates.entries.map {
                it.value
            }.reduce { acc, state -> acc && state }
        } else {
            true
        }
        return if(result)
        {SessionState.ACTIVE} else {SessionState.INACTIVE}
    }

    /**
     * Transitions from the current state to the new state.
     */
    private fun transitionTo(newState: SessionState) {
            val oldState = sessionState
            sessionState = newState
            // Listeners are called inside the caller's synchronized block, so a listener that
            // blocks holds the session lock.
            notifyListeners(name, oldState, newState)
    }

    /**
     * Makes the callback to the listeners signalling session state change.
     */
    private fun notifyListeners(sessionName :String, oldState : SessionState, newState: SessionState){
        // This message says active whatever newState is.
        logger.d(TAG, "Notifying listeners of session \"$name\" that it has become active.")
        listeners.forEach { it.onSessionStateChange(sessionName, oldState, newState) }
    }

    /**
     * Interface that registers to session state changes
     */
    interface SessionStateListener {
        /**
         * Method called when the state of the session changes as per the session rules throughout the lifecycle of the Session.
         *
         * @param sessionName
         * the name of the session.
         */
        fun onSessionStateChange(sessionName: String,oldState: SessionState, newState: SessionState)
    }

    /**
     * Object class mapping the session state to integer.
     */
    enum class SessionState(val value: Int) {
        /**
         * The numeric values are what fromValue maps back; changing one breaks values already
         * stored or passed around.
         */
        UNINITIALISED(0),
        INACTIVE(1),
        ACTIVE(2);

        companion object {
            /**
             * Corrects the @SessionState to the generic enum type
             */
            @JvmStatic
            fun fromValue(value: Int): SessionState = when (value) {
                // Any other number throws IllegalArgumentException rather than falling back to a
                // default state.
                0 -> UNINITIALISED
                1 -> INACTIVE
                2 -> ACTIVE
                else -> throw IllegalArgumentException("Cannot find matching SessionState for value \"$value\".")
            }
        }
    }
}
