/*
 * Stand-in for Fresco's GenericDraweeHierarchy (Fresco's image pipeline needs Android native
 * libraries that don't load on the JVM). It holds the settings of one SimpleDraweeView stand-in:
 * the scale type of the image and the placeholder shown until the image arrives.
 */
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {

    private final ImageView view;
    private Drawable placeholder;
    private boolean imageShown;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        view.setScaleType(scaleType.imageViewScaleType);
    }

    /** Sets the placeholder image (the app calls this setter by the name b). */
    public void b(Drawable placeholder) {
        this.placeholder = placeholder;
        if (!imageShown) {
            view.setImageDrawable(placeholder);
        }
    }

    /** Shows the placeholder again, until {@link #showImage} is called. */
    public void reset() {
        imageShown = false;
        view.setImageDrawable(placeholder);
    }

    public void showImage(Drawable image) {
        imageShown = true;
        view.setImageDrawable(image);
    }
}
