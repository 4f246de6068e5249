// Stand-in for the Accengage (A4S) SDK's geofence record, an SDK the registry does not serve.
package com.ad4screen.sdk.plugins.model;

import java.util.Date;

/**
 * A geofence of the SDK: its area and what the device last saw of it.
 */
public class Geofence {

    // The transition values of the platform's geofencing.
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    private final String clientId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private int detectedCount;
    private double deviceLatitude;
    private double deviceLongitude;
    private double distance;
    private Date detectedTime;
    private String lastTransition;

    public Geofence(String clientId, double latitude, double longitude, float radius) {
        this.clientId = clientId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getClientId() { return clientId; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public int getDetectedCount() { return detectedCount; }
    public void setDetectedCount(int detectedCount) { this.detectedCount = detectedCount; }
    public double getDeviceLatitude() { return deviceLatitude; }
    public void setDeviceLatitude(double deviceLatitude) { this.deviceLatitude = deviceLatitude; }
    public double getDeviceLongitude() { return deviceLongitude; }
    public void setDeviceLongitude(double deviceLongitude) { this.deviceLongitude = deviceLongitude; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
    public Date getDetectedTime() { return detectedTime; }
    public void setDetectedTime(Date detectedTime) { this.detectedTime = detectedTime; }
    public String getLastTransition() { return lastTransition; }
    public void setLastTransition(String lastTransition) { this.lastTransition = lastTransition; }
}
