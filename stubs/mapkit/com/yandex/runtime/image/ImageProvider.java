// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class ImageProvider {
    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider() {
            @Override public Bitmap getImage() { return bitmap; }
        };
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider() {
            @Override public Bitmap getImage() { return BitmapFactory.decodeResource(context.getResources(), resourceId); }
        };
    }
}
