/*
 * Contract for a live channel: send messages or events, then disconnect.
 */
package com.ixmefen.android;

public interface RealtimeChannel
{
    public void sendMessage(String message);
    public void sendEvent(String eventType);
    public void disconnect();
}
