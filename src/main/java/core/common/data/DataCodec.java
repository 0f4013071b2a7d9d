/*
 * Converts values to JSON and back through one Gson instance kept for the object's life.
 */
package core.common.data;

import com.google.gson.Gson;

/**
 * JSON codec for values kept in preferences.
 */
public class DataCodec {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
