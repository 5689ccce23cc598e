/*
 * Wraps Gson for turning JSON text into beans and beans back into text. fromJsonn, fromJson and
 * fromJSONObject catch parse failures and retry with a fallback envelope class, so callers get an
 * object instead of an exception; decodeJSON, changeGsonToBean and the list helpers let Gson
 * exceptions reach the caller.
 */
package com.zenlezo.tafenshop.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.base.ApiResponseBean;
import com.zenlezo.tafenshop.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GsonUtils {

    /**
     * Tries clazz first; on failure it logs through android.util.Log and retries as MBeans.NoData,
     * and if that also fails returns an empty NoData. The cast is unchecked, so a NoData fallback
     * throws ClassCastException at the caller unless T is a supertype of NoData.
     */
    public static <T> T fromJsonn(String json, Class<T> clazz) {
        Object result;
        try {
            result = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(GsonUtils.class.getCanonicalName(), "fromJson 解析错误! json = " + json);

            try {
                result = new Gson().fromJson(json, MBeans.NoData.class);
            } catch (Exception e1) {
                Log.e(GsonUtils.class.getCanonicalName(), "fromJson 解析错误! json = " + json);
                result = new MBeans.NoData();
            }
        }
        return (T) result;
    }

    /**
     * Same fallback chain as fromJsonn, but logs through the app's Logger.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Object result;
        try {
            result = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Logger.e(GsonUtils.class.getCanonicalName(), "fromJson 解析错误! json = " + json);

            try {
                result = new Gson().fromJson(json, MBeans.NoData.class);
            } catch (Exception e1) {
                Logger.e(GsonUtils.class.getCanonicalName(), "fromJson 解析错误! json = " + json);
                result = new MBeans.NoData();
            }
        }
        return (T) result;
    }

    public static <T> T fromJSONObject(JSONObject jsonObject, Class<T> clazz) {
        Object result;
        try {
            result = new Gson().fromJson(jsonObject.toString(), clazz);
        } catch (Exception e) {
            Logger.e(GsonUtils.class.getCanonicalName(), "fromJson 解析错误! json = " + jsonObject.toString());
            try {
                // The second try uses ApiResponseBean.BaseBean instead of NoData, and a second
                // failure yields null rather than an empty object, so callers must check for null.
                result = new Gson().fromJson(jsonObject.toString(), ApiResponseBean.BaseBean.class);
            } catch (Exception e1) {
                Logger.e(GsonUtils.class.getCanonicalName(), "fromJson 二次解析错误! json = " + jsonObject.toString());
                result = null;
            }
        }
        return (T) result;
    }

    public static String toJson(Object clazz) {
        String json = MyApplication.getmGson().toJson(clazz);
        // Keeps the returned text non-null so callers can print or send it without a check.
        if (json == null) {
            json = "NULL";
        }
        return json;
    }


    /**
     * @param jsonString 字符串
     * @param cla        对应的实体类型
     * @return 解析后的实体
     */
    public static <T> T decodeJSON(String jsonString, Class<T> cla) {
        Gson gson = new Gson();
        T model = gson.fromJson(jsonString, cla);
        return model;
    }

    /**
     * 一键生成，gson解析之后返回bean
     * @param result
     * @param cla
     * @return
     */
    public static <T> T changeGsonToBean(String result, Class<T> cla) {
        T t = null;
        Gson gson = new Gson();
        t = gson.fromJson(result, cla);
        return t;
    }

    public static <T> List<T> gsontoList(String jsonString, Class<T[]> cls) {
        T[] model;
        Gson gson = new Gson();
        // The returned list is fixed-size and backed by the parsed array, so add or remove throws
        // UnsupportedOperationException.
        model = gson.fromJson(jsonString, cls);
        return Arrays.asList(model);
    }

    /**
     * 注意：这个 TypeToken<类型> 这儿，类型必须要能装下上头的泛型
     * @param jsonData
     * @param type
     * @param <T>
     * @return
     */
    public static  <T> List<T>  parseJsonArrayWithGson(String jsonData,Class<T> type){

        Gson gson = new Gson();
        // Parses the text as a JsonArray first, then converts each element on its own; for example
        // "[{...},{...}]" yields a two-element list, and empty input makes Gson return null, which
        // is passed straight back.
        JsonArray array = gson.fromJson(jsonData, JsonArray.class);
        if (array == null) {
            return null;
        }
        List<T> result = new ArrayList<T>();
        for (JsonElement element : array) {
            result.add(gson.fromJson(element, type));
        }
        return result;
    }


}
