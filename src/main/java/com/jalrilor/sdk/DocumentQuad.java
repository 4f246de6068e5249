package com.jalrilor.sdk;

public final class DocumentQuad {

    public final DocumentDetectorPoint[] corners;

    // The array holds four groups of four values; each group starts with a corner's x and y.
    public DocumentQuad(float corners[]) {
        this.corners = new DocumentDetectorPoint[4];

        if (corners.length == 16) {
            for (int i = 0; i < 4; i++) {
                float x = corners[i << 2];
                float y = corners[(i << 2) + 1];
                this.corners[i] = new DocumentDetectorPoint(x, y);
            }
        }
    }
}
