/*
 * Static JSON helpers. Every call goes through createGsonBuilder, which makes a new JsonBuilder,
 * registers the RSA public and private key spec adapters, and adds any caller-supplied
 * type-to-adapter pairs. It then creates a converter used for a single fromJson or toJson call.
 * The overloads without a map pass null and so get only the two RSA adapters.
 */
package com.selrelix.selrelix_sdk.data.utils;

import com.selrelix.selrelix_sdk.data.utils.json.RSAPrivateKeySpecGsonAdapter;
import com.selrelix.selrelix_sdk.data.utils.json.RSAPublicKeySpecGsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.JsonBuilder;

public class GsonUtil {

    public static <T> T fromJson(String value, Class<T> clazz) {
        return fromJson(value, clazz, null);
    }

    public static <T> T fromJson(String value, Class<T> clazz, HashMap<Type, Object> typeAndValidator) {
        return createGsonBuilder(typeAndValidator).create().fromJson(value, clazz);
    }

    public static <T> T fromJson(String value, Type type) {
        return fromJson(value, type, null);
    }

    public static <T> T fromJson(String value, Type type, HashMap<Type, Object> typeAndValidator) {
        return createGsonBuilder(typeAndValidator)
                .create()
                .fromJson(value,type);
    }
    public static <T> ArrayList<T> fromJsonToList(String value) {
        return fromJsonToList(value, null);
    }

    public static <T> ArrayList<T> fromJsonToList(String value, HashMap<Type, Object> typeAndValidator) {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<T> data = fromJson(value,type, typeAndValidator);
        // A null parse result is replaced with a new empty list, so this method never returns
        // null.
        if( data == null ) {
            return new ArrayList<T>();
        }
        else {
            return data;
        }
    }


    public static JsonBuilder createGsonBuilder(HashMap<Type,Object> typeAndValidator) {

        JsonBuilder gsonBuilder = new JsonBuilder();

        gsonBuilder.registerAdapter(RSAPublicKeySpec.class,new RSAPublicKeySpecGsonAdapter());
        gsonBuilder.registerAdapter(RSAPrivateKeySpec.class,new RSAPrivateKeySpecGsonAdapter());

        // A null map and an empty map behave the same, leaving only the two RSA adapters. Custom
        // entries are registered after the RSA adapters, in the map's iteration order.
        if ( typeAndValidator != null && typeAndValidator.size() > 0 ) {
            Set<Map.Entry<Type, Object>> entry = typeAndValidator.entrySet();
            for (Map.Entry<Type, Object> e : entry) {
                gsonBuilder.registerAdapter(e.getKey(), e.getValue());
            }
        }

        return gsonBuilder;
    }

    public static String toJson(Object object) {
        return toJson(object,null);
    }

    public static String toJson(Object object, HashMap<Type, Object> typeAndValidator){

        JsonBuilder builder = createGsonBuilder(typeAndValidator);
        // Because both the builder and the converter are created per call, adapters registered for
        // one call never carry over to another.
        return builder.create().toJson(object);
    }
}
