// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws
// no map; the app's map views show a plain placeholder.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static final MapKitFactory INSTANCE = new MapKitFactory();
    private static String apiKey;
    private boolean started;

    private MapKitFactory() {}

    public static void setApiKey(String key) { apiKey = key; }

    public static void initialize(Context context) {
        if (apiKey == null) throw new IllegalStateException("MapKitFactory.setApiKey must be called first");
    }

    public static MapKitFactory getInstance() { return INSTANCE; }

    public void onStart() { started = true; }

    public void onStop() { started = false; }
}
