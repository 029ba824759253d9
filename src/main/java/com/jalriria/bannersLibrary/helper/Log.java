/*
 * Thin wrappers over android.util.Log that forward each debug, error, warning and info message
 * only while the static MemoryBannerStore.debugMode flag is true. The flag is read on every call,
 * so changing it takes effect at once.
 */
package com.jalriria.bannersLibrary.helper;

import com.jalriria.bannersLibrary.store.MemoryBannerStore;

public class Log {

    public static void d(String TAG, String log) {

        if(MemoryBannerStore.debugMode){
            android.util.Log.d(TAG, log);
        }
    }

    public static void e(String TAG, String log){
        if(MemoryBannerStore.debugMode){
            android.util.Log.e(TAG, log);
        }
    }

    public static void e(String TAG, String log, Exception ex){
        if(MemoryBannerStore.debugMode){
            android.util.Log.e(TAG, log, ex);
        }
    }

    public static void w(String TAG, String log){
        if(MemoryBannerStore.debugMode){
            android.util.Log.w(TAG, log);
        }
    }

    public static void i(String TAG, String log){
        if(MemoryBannerStore.debugMode){
            android.util.Log.i(TAG, log);
        }
    }
}
