/*
 * Lets greenDAO keep an object-valued field in a TEXT column by writing it as JSON and reading it
 * back, using one shared Gson instance.
 */
package com.tordaro.shipmerchant.common.data.db.model;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;

/**
 * Stores an object-valued entity property as JSON text; null stays NULL.
 */
public class GsonConverter<P> implements PropertyConverter<P, String> {
    public static final Gson GSON = new Gson();
    /**
     * Used in both directions, so a generic type such as a list keeps its element type through the
     * round trip.
     */
    public final Type type;

    public GsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public P convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.<P>fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(P entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, type);
    }
}
