/*
 * Global holder for the shared MemoryBannerStore; getStore returns null until the public field is
 * assigned.
 */
package com.jalriria.bannersLibrary.model;

import com.jalriria.bannersLibrary.store.MemoryBannerStore;

public class BannersController {
    public static MemoryBannerStore store;

    public static MemoryBannerStore getStore() {
        return store;
    }
}
