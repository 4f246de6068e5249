/*
 * An animation that turns a view around its vertical axis through a given pivot point, moving the
 * angle linearly from mFromDegrees to mToDegrees and using a Camera for the 3D projection.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

//Custom animation that flips the container view around its Y axis when
//it changes from Graphical to List view or vice versa.
public class CardViewFlipAnimation extends Animation {
    public Camera mCamera;

    public final float mFromDegrees;
    public final float mToDegrees;
    public final float mCenterX;
    public final float mCenterY;

    public CardViewFlipAnimation(float fromDegrees, float toDegrees,
                                 float centerX, float centerY) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is made here, not in the constructor, so applyTransformation depends on
        // initialize having run first, which the Android animation framework does before applying
        // any frame.
        mCamera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // Example: from -90 to 0 at interpolatedTime 0.5 gives -90 + 90 * 0.5 = -45 degrees.
        float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);

        final float centerX = mCenterX;
        final float centerY = mCenterY;
        final Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's rotation off the Camera's stored state, so every
        // frame starts from an unrotated camera.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // The Camera rotates about the origin, so shifting by minus the center before and plus the
        // center after makes the turn pivot on the given point.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
