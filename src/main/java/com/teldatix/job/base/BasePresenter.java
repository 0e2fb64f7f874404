/*
 * Base for presenters: holds the current view between attachView and detachView, and reads fields
 * of a raw JSON reply. Each getter parses the text anew and returns "" when the key is missing or
 * JSON null.
 */
package com.teldatix.job.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Presenter 基类。服务器返回 {"code":0,"message":"...","data":...}
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    private JsonElement get(String json, String key) {
        // A text that is not JSON makes parse throw, and a top-level array or primitive makes
        // getAsJsonObject throw; the getters do not catch either.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement element = object.get(key);
        // A JSON null value is treated like a missing key.
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * code 的文本，如 "0"
     */
    public String getCode(String json) {
        JsonElement element = get(json, "code");
        // Any primitive comes back as text, e.g. 0 gives "0" and "0" also gives "0".
        return element == null ? "" : element.getAsString();
    }

    public String getMessage(String json) {
        JsonElement element = get(json, "message");
        return element == null ? "" : element.getAsString();
    }

    /**
     * data 的 json 文本
     */
    public String getData(String json) {
        JsonElement element = get(json, "data");
        // Returns the JSON text of the value, not its content: an object gives {"id":1}, and a
        // string value "abc" keeps its quotes.
        return element == null ? "" : element.toString();
    }

    public <T> T getObject(String json, Type type) {
        // Uses a new Gson for each call; a Type lets generic targets such as
        // BaseEntity<UserEntity> be filled.
        return new Gson().fromJson(json, type);
    }
}
