/*
 * Gson wrapper for the response's "data" array; getBanners returns null when that key is absent.
 */
package com.jalriria.bannersLibrary.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannersList {
    @SerializedName("data") ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

}
