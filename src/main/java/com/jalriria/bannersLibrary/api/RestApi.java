/*
 * Retrofit endpoints that take a full URL on each call: one fetches the banner list with a krux
 * query parameter, the other requests a banner view-tracking URL.
 */
package com.jalriria.bannersLibrary.api;

import com.jalriria.bannersLibrary.model.BannersList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestApi {

    @GET
    Call<BannersList> getBanners(@Url String url, @Query("krux") String krux);

    @GET
    Call<Object> trackBannerView(@Url String url);
}
