/*
 * An Application class exposing one process-wide ConcurrentHashMap from cache key to image width
 * and height, through the static Companion getter.
 */
package com.oneapp.photoframe.application;

import android.app.Application;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GlobalApplication extends Application {

    public static final class Companion {
        private static final Map<String, Pair<Integer, Integer>> imageSizeCache = new ConcurrentHashMap<>();

        /**
         * Returns the live map, so every caller reads and writes the same entries.
         */
        public static Map<String, Pair<Integer, Integer>> getImageSizeCache() {
            return imageSizeCache;
        }
    }
}
