/*
 * Holds a message's type, payload and delivery settings (correlation id, priority, delivery mode,
 * guaranteed-delivery flag and time to live) in public mutable fields behind the Message getters
 * and setters. Equality, hashing and toString use only content and type, so two messages with the
 * same type and payload are equal whatever their delivery settings.
 */
package com.fenrero.android.network.clientchannel;

/**
 * {@link Message} Implementation
 *
 * @param <T> The type of the {@link Message} payload.
 */
public final class MessageImpl<T> implements Message<T> {

    /**
     * Fields are public and also reachable through the setters, which check nothing, so any field
     * may hold null or any int or long value.
     */
    public T content;
    public String type;
    public int correlationId;
    public int priority;
    /**
     * deliveryMode and guaranteedDelivery are stored independently; setting one never updates the
     * other.
     */
    public int deliveryMode;
    public boolean guaranteedDelivery;
    public long ttl;

    /**
     * Leaves every field at its Java default: null content and type, zero ints and ttl, and
     * guaranteedDelivery false, unlike the two-argument constructor.
     */
    public MessageImpl() {
    }

    /**
     * Creates a message with a time to live of 0 and guaranteed delivery
     * @param aType message type
     * @param aPayload message content
     */
    public MessageImpl(String aType, T aPayload) {
        // Delegates with ttl 0 and guaranteedDelivery true, while correlationId, priority and
        // deliveryMode stay 0.
        this(aType, aPayload, 0L, true);
    }

    /**
     * Specialized constructor to fill all the properties
     * @param aType message type
     * @param aMessageContent message content
     * @param aTimeToLive time to live
     * @param aGuaranteedDeliveryFlag whether delivery is guaranteed
     */
    public MessageImpl(String aType, T aMessageContent, long aTimeToLive, boolean aGuaranteedDeliveryFlag) {
        super();
        this.type = aType;
        this.content = aMessageContent;
        this.ttl = aTimeToLive;
        this.guaranteedDelivery = aGuaranteedDeliveryFlag;
    }

    @Override
    public final boolean equals(Object aObj) {
        if (this == aObj) {
            return true;
        } else if (aObj == null) {
            return false;
        } else if (MessageImpl.class != aObj.getClass()) {
            return false;
        } else {
            final MessageImpl<?> other = (MessageImpl<?>) aObj;
            // correlationId, priority, deliveryMode, guaranteedDelivery and ttl are not compared,
            // matching hashCode.
            if (this.content == null) {
                if (other.content != null) {
                    return false;
                }
            } else if (!this.content.equals(other.content)) {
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
    }

    @Override
    public final T getContent() {
        return this.content;
    }

    @Override
    public final int getCorrelationId() {
        return this.correlationId;
    }

    @Override
    public final int getDeliveryMode() {
        return this.deliveryMode;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /**
     * Time to live of this {@link Message}
     */
    @Override
    public final long getTtl() {
        return this.ttl;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.content == null) ? 0 : this.content.hashCode());
        // For type "a" and null content this gives 31 * (31 * 1 + 0) + 97 = 1058. Changing content
        // or type after the message is stored in a hash-based collection changes this value.
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public final boolean isGuaranteedDelivery() {
        return this.guaranteedDelivery;
    }

    @Override
    public final void setContent(T aContent) {
        this.content = aContent;
    }

    @Override
    public final void setCorrelationId(int aCorrelationId) {
        this.correlationId = aCorrelationId;
    }

    @Override
    public final void setDeliveryMode(int aDeliveryMode) {
        this.deliveryMode = aDeliveryMode;
    }

    @Override
    public final void setGuaranteedDelivery(boolean aGuaranteedDelivery) {
        this.guaranteedDelivery = aGuaranteedDelivery;
    }

    @Override
    public final void setPriority(int aPriority) {
        this.priority = aPriority;
    }

    @Override
    public final void setTtl(long aTimeToLive) {
        this.ttl = aTimeToLive;
    }

    @Override
    public final void setType(String aType) {
        this.type = aType;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Only content and type appear, for example MessageImpl [content=hi, type=a].
        builder.append("MessageImpl [content=");
        builder.append(this.content);
        builder.append(", type=");
        builder.append(this.type);
        builder.append("]");
        return builder.toString();
    }
}
