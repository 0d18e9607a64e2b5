/*
 * Stand-in for Fresco's SimpleDraweeView (Fresco's image pipeline needs Android native libraries
 * that don't load on the JVM). An ImageView that shows the image at a URI: http(s) URIs are read
 * with HttpURLConnection, other URIs through the ContentResolver, on a worker thread; the decoded
 * bitmap is handed back on the main thread. The placeholder shows until then, and stays if the
 * image can't be read. Layout attributes of the real view are not read.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "drawee-loader");
        t.setDaemon(true);
        return t;
    });

    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public void setImageURI(final Uri uri) {
        if (uri == null ? this.uri == null : uri.equals(this.uri)) {
            return; // already shown or on its way
        }
        this.uri = uri;
        hierarchy.reset();
        if (uri == null) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        LOADER.execute(() -> {
            final Bitmap bitmap = load(context, uri);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!uri.equals(this.uri)) {
                    return; // another URI was set meanwhile
                }
                if (bitmap != null) {
                    hierarchy.showImage(new BitmapDrawable(getResources(), bitmap));
                } else {
                    this.uri = null; // not read: setting it again tries again
                }
            });
        });
    }

    private static Bitmap load(Context context, Uri uri) {
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w("SimpleDraweeView", "can't load " + uri + ": " + e);
            return null;
        }
    }
}
