package com.fenrero.android.streamdata.v2;

/** Holds all the information related to a continuous query. */
public class PackagedContinuousQuery {
    
    /** The query type. */
    public String type;
    
    /** The subscription identifier. */
    public Integer subscriptionIdentifier;
    
    /** An optional argument for the query. */
    public Object argument;

    /**
     * Constructor.
     *
     * @param query the query handle.
     */
    public PackagedContinuousQuery(final ContinuousQueryHandle query) {
        // The three fields are copied once from the handle's query; later changes to that query
        // are not seen here.
        this.type = query.getQuery().getType();
        this.subscriptionIdentifier = query.getQuery().getIdentifier();
        this.argument = query.getQuery().getArgument();
    }
    
    /**
     * Two packaged queries are equal when argument, subscription identifier and type are all
     * equal, with two nulls counting as equal.
     */
    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a
        // PackagedContinuousQuery.
        if (PackagedContinuousQuery.class != that.getClass()) {
            return false;
        }
        
        final PackagedContinuousQuery other = (PackagedContinuousQuery) that;

        if (this.argument == null) {
            if (other.argument != null) {
                return false;
            }
        } else if (!this.argument.equals(other.argument)) {
            return false;
        }

        if (this.subscriptionIdentifier == null) {
            if (other.subscriptionIdentifier != null) {
                return false;
            }
        }  else if (!this.subscriptionIdentifier.equals(other.subscriptionIdentifier)) {
            return false;
        }

        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!this.type.equals(other.type)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Gets the optional argument for the query.
     * @return Gets the optional argument for the query.
     */
    public Object getArgument() {
        return this.argument;
    }

    /**
     * Gets the id of the stream subscription.
     * @return The id of the stream subscription.
     */
    public Integer getSubscriptionIdentifier() {
        return this.subscriptionIdentifier;
    }

    /**
     * Gets the type of the query.
     * @return The type of the query.
     */
    public String getType() {
        return this.type;
    }
    
    /**
     * Uses the same three fields as equals, so equal objects hash alike; the fields are mutable,
     * so changing one while the object sits in a hash set or map key loses it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        
        // Null fields add 0. With all fields null the result is 31 * (31 * (31 * 1)) = 29791.
        result = prime * result + ((this.argument == null) ? 0 : this.argument.hashCode());
        result = prime * result + ((this.subscriptionIdentifier == null) ? 0 : this.subscriptionIdentifier.hashCode());
        result = prime * result + ((this.type == null)  ? 0 : this.type.hashCode());
        
        return result;
    }

    /**
     * Sets the optional argument for the query.
     * @param aArgument The optional argument for the query.
     */
    public void setArgument(final Object aArgument) {
        this.argument = aArgument;
    }
    
    /**
     * Sets the stream subscription id for this query.
     * @param aSubscriptionIdentifier The stream subscription id for this query.
     */
    public void setSubscriptionIdentifier(final Integer aSubscriptionIdentifier) {
        this.subscriptionIdentifier = aSubscriptionIdentifier;
    }
    
    /**
     * Sets the type of the query.
     * @param aType The type of the query.
     */
    public void setType(final String aType) {
        this.type = aType;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("PackagedContinuousQuery [type=").append(this.type)
                .append(", subscriptionIdentifier=").append(this.subscriptionIdentifier)
                .append(", argument=").append(this.argument)
                .append("]")
                .toString();
    }
}
