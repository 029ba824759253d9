package com.jalriria.bannersLibrary.store;

import android.content.Context;

public interface BannerStore {

    /**
     * If banner store have banners
     * @return true if any regular or backfill banner is loaded
     */
    boolean isLoadedBanner();

    /**
     * The listener type is the one nested in MemoryBannerStore.
     */
    void setBannersUpdateListener(MemoryBannerStore.BannersUpdateListener listener);

    /**
     * Implementations record one user action; the memory store caps the stored total.
     */
    void countAction(final Context context, String actionKey);
}
