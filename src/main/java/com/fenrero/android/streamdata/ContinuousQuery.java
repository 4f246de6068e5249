package com.fenrero.android.streamdata;

import com.fenrero.android.network.request.RequestError;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.base.Preconditions;

/**
 * The Class ContinuousQuery represents a continuous query descriptor and can be
 * used to start or stop a continuous query using the
 * {@link StreamData#startContinuousQuery(ContinuousQuery, ContinuousQuery.Callback)} or
 * {@link StreamData#stopContinuousQuery(ContinuousQuery)} methods.
 *
 * A continuous query object contain a type, its argument and its identifier.
 * In case the continuous query doesn't need any argument, use
 * the {@link #createInstance(String, Object)} or
 * {@link #ContinuousQuery(String, Object)} methods with a null argument.
 */
public class ContinuousQuery {
    
    /**
     * Lifecycle of a query as held in its status field; every constructor except the copy
     * constructor starts it at NEW.
     */
    public static enum ContinuousQueryStatus {
        NEW,
        STARTING,
        STARTED,
        STOPPED,
        FAILED,
        TIMEDOUT,
        DISCONNECTED
    }

    /**
     * The ContinuousQueryCallback can be used to notify the listeners that a
     * continuous query has been started, stopped or failed to starter.
     */
	public static interface Callback {

		/**
		 * Notify the listeners that the continuous query is about to be
		 * registered on the server.
		 * @param continuousQuery
		 */
		public void continuousQueryWillStart(ContinuousQuery continuousQuery);

		/**
		 * Notifies the listeners that the continuous query has been started.
		 * @param continuousQuery
		 */
		public void continuousQueryDidStart(ContinuousQuery continuousQuery);

		/**
		 * Notifies the listeners that the continuous query has failed to start.
		 *
		 * @param continuousQuery
		 * @param error
		 */
		public void continuousQueryDidFailToStartWithError(ContinuousQuery continuousQuery, RequestError error);

		/**
		 * Notifies the listeners that the continuous query has been stopped
		 * successfully.
		 */
		public void continuousQueryDidStop(ContinuousQuery continuousQuery);

		/**
		 * Notifies the listeners that a timeout occurred in a pending continuous query.
		 */
		public void continuousQueryDidTimeout(ContinuousQuery continuousQuery);

	}


    /**
     * Shared by every constructor that assigns a fresh identifier, so identifiers are unique
     * across instances until the int counter wraps; getAndIncrement keeps this true across
     * threads.
     */
    public static AtomicInteger nextIdentifier = new AtomicInteger(1);

	public final int identifier;
	public final String type;
	public final Object argument;
	public final boolean exclusive;
	/**
	 * Mutable and not part of equals or hashCode, so changing it does not move the query inside a
	 * hash-based collection.
	 */
	public ContinuousQueryStatus status;

	/**
	 * Instantiates a new continuous query with the given type without any
	 * argument.
	 *
	 * The continuous query is created with an internal identifier which is
	 * incremented on every instanciation.
	 *
	 * @param type the type of the continuous query
	 */
	public ContinuousQuery(String type) {
		this(type, null);
	}

	/**
	 * Instantiates a new continuous query with the given type and argument.
	 *
	 * The continuous query is created with an internal identifier which is
	 * incremented on every instanciation.
	 *
	 * @param type the type of the continuous query
	 * @param argument the argument used by the server.
	 */
	public ContinuousQuery(String type, Object argument) {
		// The public two-argument constructor builds an exclusive query, while
		// createInstance(String, Object) builds a non-exclusive one with the same type and
		// argument.
		this(type, argument, true);
	}

    /**
     * Instantiates a new continuous query with the given type and argument.
     *
     * The continuous query is created with an internal identifier which is
     * incremented on every instanciation.
     *
     * @param type the type of the continuous query
     * @param argument the argument used by the server.
     */
    public ContinuousQuery(String type, Object argument, boolean exclusive) {
        // Rejects a null type before an identifier is taken, so a failed construction does not use
        // up a counter value.
        Preconditions.checkNotNull((Object) type, (Object) "The continuous query type can not be null");
        this.identifier = nextIdentifier.getAndIncrement();
        this.type = type;
        this.argument = argument;
        this.status = ContinuousQueryStatus.NEW;
        this.exclusive = exclusive;
    }

    /**
     * Keeps the identifier of the source instead of taking a new one, so the copy stands for the
     * same query; status is not copied and stays null.
     */
    public ContinuousQuery(ContinuousQuery originalQuery) {
        this.identifier = originalQuery.getIdentifier();
        this.type = originalQuery.getType();
        this.argument = originalQuery.getArgument();
        this.exclusive = originalQuery.isExclusive();
    }

    /**
	 * Creates a new instance of ContinuousQuery with the given type without any
	 * argument.
	 *
	 * The continuous query is created with an internal identifier which is
	 * incremented on every instanciation.
	 *
	 * @param type the type of the continuous query
	 */
	public static ContinuousQuery createInstance(String type) {
		return createInstance(type, null);
	}

	/**
	 * Creates a new non-exclusive instance of ContinuousQuery with the given
	 * type and argument.
	 *
	 * The continuous query is created with an internal identifier which is
	 * incremented on every instanciation.
	 *
	 * @param type the type of the continuous query
	 * @param argument the argument used by the server
	 */
	public static ContinuousQuery createInstance(String type, Object argument) {
        // Unlike the two-argument constructor, this passes exclusive as false.
        return new ContinuousQuery(type, argument, false);
	}

	/**
	 * Gets the argument used by the continuous query.
	 *
	 * @return the argument as null if the continuous query does not have any
	 */
	public Object getArgument() {
		return argument;
	}

	/**
	 * Gets the unique identifier of the continuous query.
	 *
	 * @return the unique identifier
	 */
	public int getIdentifier() {
		return identifier;
	}

    /**
     * Gets this continuous query's status.
     *
     * @return the status
     */
    public ContinuousQueryStatus getStatus() {
        return status;
    }

    /**
	 * Gets the type of the continuous query.
	 *
	 * @return the type
	 */
	public String getType() {
		return type;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only argument and type are hashed, which matches equals; identifier, status and
        // exclusive are ignored, so two queries created separately with the same type and argument
        // are equal.
        result = prime * result + ((argument == null) ? 0 : argument.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    /**
     * Indicates whether this continuous query is exclusive.
     *
     * @return the exclusive
     */
    public boolean isExclusive() {
        return exclusive;
    }

    public void setStatus(ContinuousQueryStatus newStatus) {
        status = newStatus;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "ContinuousQuery [identifier=" + identifier + ", type=" + type + ", argument=" + argument + ", status=" + status + ", isExclusive="
                + exclusive + "]";
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a ContinuousQuery even with the
        // same type and argument.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ContinuousQuery other = (ContinuousQuery) obj;
        if (argument == null) {
            if (other.argument != null) {
                return false;
            }
        } else if (!argument.equals(other.argument)) {
            return false;
        }
        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }
        return true;
    }

}
