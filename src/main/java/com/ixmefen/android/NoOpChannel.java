/*
 * Implements RealtimeChannel with methods that take a payload or a disconnect request and do
 * nothing.
 */
package com.ixmefen.android;

public class NoOpChannel implements RealtimeChannel {
	@Override
	public void sendMessage(String jsonPayload){
		//No-op
	}
	@Override
	public void sendEvent(String jsonPayload){
		//No-op
	}
	@Override
	public void disconnect(){
		//No-op
	}
}
