/*
 * Holds one mutable point as two public float coordinates, set by the constructor, the setters or
 * directly.
 */
package com.jalrilor.sdk;

class DocumentDetectorPoint {

    public DocumentDetectorPoint(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public void setX(float x) {
        this.posX = x;
    }

    public void setY(float y) {
        this.posY = y;
    }

    public float posX;
    public float posY;
}
