/*
 * Static factories create an Event with a kind ("event", "exception", "warn", "log", "error") and
 * a name. Callers chain with* calls to add parameters and end with track, track(id) or
 * trackToBizTable, each of which writes one info line. warn, debug and log are shortcuts over w
 * and d.
 */
package com.callaria.superclass.base.statistical;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds and records analytics events and tracked log lines (recorded to the log). */
public final class Tracker {
    private static final String TAG = "Tracker";

    private Tracker() {
    }

    public static Event event(String name) {
        return new Event("event", name);
    }

    public static Event event(String name, String detail) {
        return new Event("event", name).withString("detail", detail);
    }

    public static Event exception(String name, String detail) {
        return new Event("exception", name).withString("detail", detail);
    }

    public static Event w(String msg) {
        return new Event("warn", msg);
    }

    public static Event d(String msg) {
        return new Event("log", msg);
    }

    public static Event e(Throwable error) {
        // The error's string becomes the event name; a throwable without a cause records "null" as
        // its cause.
        return new Event("error", String.valueOf(error)).withString("cause", String.valueOf(error.getCause()));
    }

    public static Event warn(String msg) {
        return w(msg);
    }

    public static Event debug(String msg) {
        return d(msg);
    }

    public static void log(String msg) {
        d(msg).track();
    }

    public static void d(String tag, String msg) {
        // Unlike d(msg), this logs at once and builds no Event.
        Log.d(TAG, tag + ": " + msg);
    }

    public static final class Event {
        private final String kind;
        private final String name;
        /**
         * Insertion order is kept, and a repeated key replaces the value in its first position.
         * Example: event("x").withString("a", "1").track() logs "event x {a=1}".
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        Event(String kind, String name) {
            this.kind = kind;
            this.name = name;
        }

        public Event withBoolean(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Event withInt(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Event withString(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void track() {
            Log.i(TAG, kind + " " + name + " " + params);
        }

        public void track(String id) {
            Log.i(TAG, kind + " " + name + " [" + id + "] " + params);
        }

        public void trackToBizTable() {
            Log.i(TAG, "biz " + kind + " " + name + " " + params);
        }
    }
}
