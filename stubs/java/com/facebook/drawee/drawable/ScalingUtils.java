/*
 * Stand-in for Fresco's ScalingUtils (Fresco's image pipeline needs Android native libraries that
 * don't load on the JVM). Only the scale type the app uses, mapped to ImageView's own.
 */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    public enum ScaleType {
        FIT_XY(ImageView.ScaleType.FIT_XY);

        /** The ImageView scale type that shows an image the same way. */
        public final ImageView.ScaleType imageViewScaleType;

        ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }
    }
}
