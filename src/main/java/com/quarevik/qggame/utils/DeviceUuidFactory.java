/*
 * Gives every instance the same device UUID, kept in a static field that the first constructor
 * fills. That UUID comes from the preference store when one was saved earlier. Otherwise it is
 * derived from ANDROID_ID, or drawn at random when ANDROID_ID is null, and then saved.
 */
package com.quarevik.qggame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * A stable id for this device: from ANDROID_ID, else a random UUID kept in the app's preferences.
 */
public class DeviceUuidFactory {
    /**
     * Used both as the preference file name and as the key inside it.
     */
    private static final String PREFS = "device_id";
    /**
     * Static and shared, so getDeviceUuid returns null until some constructor has run.
     */
    private static UUID uuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            // Later constructions return here without reading preferences.
            if (uuid != null) return;
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS, null);
            if (id == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always gives the same
                // UUID; the random branch differs on each install without saved preferences.
                id = (androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes()) : UUID.randomUUID()).toString();
                // commit writes synchronously, so the id is on disk before the lock is released.
                prefs.edit().putString(PREFS, id).commit();
            }
            uuid = UUID.fromString(id);
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
