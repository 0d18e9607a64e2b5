package qy.world.framework.utils;

import android.content.Context;

/**
 * The same named SharedPreferences file as PreferenceStore.
 */
public class PreferenceHelper extends PreferenceStore {

    public PreferenceHelper(Context context, String name) {
        super(context, name);
    }
}
