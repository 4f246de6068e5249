package com.fenrero.android.network.clientchannel;

/**
 * A typed message exchanged over the client channel.
 *
 * @param <T> type of the message content
 */
public interface Message<T> {
	T getContent();

	int getCorrelationId();

	int getDeliveryMode();

	int getPriority();

	long getTtl();

	String getType();

	boolean isGuaranteedDelivery();

	void setContent(T aContent);

	void setCorrelationId(int aCorrelationId);

	void setDeliveryMode(int aDeliveryMode);

	void setGuaranteedDelivery(boolean aGuaranteedDelivery);

	void setPriority(int aPriority);

	void setTtl(long aTimeToLive);

	void setType(String aType);
}
