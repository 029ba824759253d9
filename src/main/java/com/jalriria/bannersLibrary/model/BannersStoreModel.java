/*
 * Rebuilds the in-memory banner index from a fetched list and serves banners per zone. saveBanners
 * clears both maps, then files each banner under every zone it lists and by its id. Each zone's
 * BannersMap then gets its banners grouped by ascending priority, ordered by descending weight
 * inside each group. getBanner looks up the zone and lets that BannersMap choose, consulting the
 * database for view limits.
 */
package com.jalriria.bannersLibrary.model;

import com.jalriria.bannersLibrary.helper.DatabaseHelper;
import com.jalriria.bannersLibrary.helper.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BannersStoreModel {
    public static final String LOG_TAG = "banner_library";

    Map<String, BannersMap> bannersZones;
    Map<String, Banner> bannersID;

    public BannersStoreModel(){
        bannersZones=new HashMap<String,BannersMap>();
        bannersID=new HashMap<String,Banner>();
    }

    public void saveBanners(List<Banner> array){
        // Clearing first means a null list leaves no banners at all rather than the previous set.
        bannersID.clear();
        bannersZones.clear();
        Banner banner;
        String[] zones;
        if (array == null){
            Log.d(LOG_TAG,"Get banners null");
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            banner=array.get(i);
            zones= banner.getZones();
            bannersZones=putBannerByZone(bannersZones, zones, banner);
            // A later banner with a repeated id replaces the earlier one here, though both stay in
            // their zones.
            bannersID.put(banner.getId(), banner);
        }

        for (Map.Entry<String, BannersMap> entry : bannersZones.entrySet())
        {
            BannersMap map = entry.getValue();
            map.setSortedBanners(sortByWeight(sortByPriority(map.getBanners())));
        }

        Log.d(LOG_TAG,"Banners sorted by weight, priority, zones");
    }

    private Map<String,BannersMap> putBannerByZone(Map<String,BannersMap> bannersZones, String[] zones, Banner banner){
        BannersMap arrayBanner;
        String zone;
        // A banner with no zones is indexed only by id and never served by zone.
        for (int j = 0; j <zones.length ; j++) {
            zone = zones[j];
            arrayBanner = bannersZones.get(zone);
            // The first banner seen for a zone creates its BannersMap.
            if (arrayBanner==null){
                arrayBanner = new BannersMap();
            }
            arrayBanner.add(banner);
            bannersZones.put(zone,arrayBanner);
        }
        return bannersZones;
    }

    private Map<Integer, ArrayList<Banner>> sortByPriority(ArrayList<Banner> array){
        Map<Integer, ArrayList<Banner>> result = new HashMap<>();
        Banner banner;
        ArrayList<Banner> array_banner;
        for (int k = 0; k <array.size() ; k++) {
            banner=array.get(k);
            array_banner=result.get(banner.getPriority());
            if (array_banner==null){
                array_banner=new ArrayList<>();
            }
            array_banner.add(banner);
            result.put(banner.getPriority(), array_banner);
        }
        // TreeMap orders the groups by ascending priority number, so priority 1 is tried before
        // the default 99.
        return new TreeMap<>(result);
    }

    private Map<Integer, ArrayList<Banner>> sortByWeight(Map<Integer, ArrayList<Banner>> array){
        for (Map.Entry<Integer, ArrayList<Banner>> entry : array.entrySet())
        {
            // Sorts each priority list in place, so the map passed in is the one returned.
            Collections.sort(entry.getValue(), new Comparator<Banner>() {
                @Override
                public int compare(Banner o1, Banner o2) {
                    // Descending weight: weights 5 and 2 compare as 2 - 5 = -3, so the weight-5
                    // banner comes first.
                    return o2.getWeight()-o1.getWeight();
                }
            });
        }
        return array;
    }


    public static String getLogTag() {
        return LOG_TAG;
    }

    public Map<String, BannersMap> getBannersZones() {
        return bannersZones;
    }

    public Map<String, Banner> getBannersID() {
        return bannersID;
    }

    public Banner getBanner(String zoneID, DatabaseHelper databaseHelper){
        BannersMap array;
        // Null is returned when nothing is stored, when the zone is unknown, or when no banner in
        // the zone is currently eligible.
        if (bannersZones==null || bannersZones.size() ==0){
            Log.d(LOG_TAG,"Banners zones null or size = 0");
            return null;
        }
        Log.d(LOG_TAG,"Geting banner by zone: "+zoneID);
        array = bannersZones.get(zoneID);
        if (array ==null){
            Log.d(LOG_TAG,"Banner not exist by zone: "+zoneID);
            return null;
        }
        Log.d(LOG_TAG, "Banner exist by zone: " + zoneID);
        return  array.getBanner(databaseHelper);
    }

    private boolean existBanner(String zoneID){
        if (bannersID==null ||  bannersID.size()==0 || bannersZones==null || bannersZones.size()==0){
            return false;
        }
        BannersMap array = bannersZones.get(zoneID);
        if (array == null || array.isEmpty()){
            return false;
        }
        return true;
    }

}
