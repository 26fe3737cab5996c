/*
 * Common base for models. It keeps the Context given at construction and builds one Gson per
 * instance on first use. That Gson writes every Double as a two-decimal string, so subclasses
 * build and parse JSON through getGson(). Only serializing is changed, and reading Doubles works
 * as Gson's default does.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class BaseModel implements MvpModel {

    private Context context;
    private Gson gson = null;

    public BaseModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
            gson = builder.create();
        }
        return gson;
    }

    class DoubleTypeAdapter implements JsonSerializer<Double> {

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // Locale.US fixes the decimal separator to a dot, so 3.14159 becomes "3.14", 7.0
            // becomes "7.00" and 0.5 becomes "0.50", each written as a JSON string, not a number.
            DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String format = df.format(src);
            Log.i("main", "BaseModel: " + format);
            return new JsonPrimitive(format);
        }
    }
}
