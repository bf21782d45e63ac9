package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back lists stored as JSON in the default shared preferences.
 */
public class StoredLists {

    /**
     * The list stored under key, or an empty one when nothing or a JSON null is stored.
     */
    public static <T> List<T> read(Context context, Class<T> type, String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        List<T> list = json == null ? null
                : new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
