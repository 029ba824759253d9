/*
 * Holds one zone's banners and picks the next one to show. Banners are first collected with add.
 * setSortedBanners must then supply them grouped by ascending priority before getBanner or isEmpty
 * is called. getBanner walks the groups in order, resumes each group where the previous call
 * stopped, and returns the first banner whose view limit has elapsed according to the database
 * timestamps.
 */
package com.jalriria.bannersLibrary.model;

import android.util.SparseArray;

import com.jalriria.bannersLibrary.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class BannersMap {
    public final static int EMPTY_BANNERS=-2;
    private Map<Integer, ArrayList<Banner>> sortedBanners;
    ArrayList<Banner> banners;
    /**
     * Set when a banner is returned; the next call that runs through a group without a match uses
     * it to restart once from the top priority.
     */
    boolean visible=false;
    /**
     * Per priority, the index in its list where the next search resumes.
     */
    private SparseArray<Integer> bannerPositionByPriority=new SparseArray<>();

    public BannersMap(){
        banners=new ArrayList<Banner>();
    }

    public void add(Banner item) {
        banners.add(item);
    }

    public Banner getBanner(DatabaseHelper databaseHelper) {
       if (sortedBanners.size()<=0){
              return null;
       }

        if(sortedBanners!=null && sortedBanners.size()>0) {
            Iterator<Map.Entry<Integer, ArrayList<Banner>>> iterator = this.sortedBanners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<Banner>> entry = iterator.next();
                ArrayList<Banner> list = entry.getValue();
                // A saved index beyond the list wraps to 0, and a single-banner list always starts
                // at 0.
                int position = getPosition(list, bannerPositionByPriority.get(entry.getKey(), 0));
                bannerPositionByPriority.put(entry.getKey(), position);
                if (position != EMPTY_BANNERS) {
                    // E.g. priority 1 holds A and B, both still within their limit, and priority 2
                    // holds C: the first call skips A and B, rewinds priority 1 and returns C.
                    while (position < list.size()) {
                        Banner banner = list.get(position);
                        position++;
                        bannerPositionByPriority.put(entry.getKey(), position);

                        if (canShowBanner(banner, databaseHelper)) {//check viewLimit
                            visible = true;
                            return banner;
                        }
                    }
                }
                if (visible) {
                    // a banner was shown in this cycle: start again from the top priority
                    visible = false;
                    bannerPositionByPriority.put(entry.getKey(), 0);
                    iterator = this.sortedBanners.entrySet().iterator();
                } else {
                    // No banner was returned since the last restart, so this group is rewound for
                    // the next call and the search moves on to the next priority group.
                    bannerPositionByPriority.put(entry.getKey(), 0);
                }
            }
        }
        return null;
    }

    private boolean canShowBanner(Banner banner, DatabaseHelper databaseHelper) {
        long limit=banner.getLimit();
        // A banner is shown again only once its last recorded second plus the limit is at or
        // before now; e.g. stamped at 1,000 with a 1,800 s limit, it becomes eligible at 2,800.
        if(databaseHelper.getBannerTimestampById(banner.getId())+limit<=System.currentTimeMillis()/1000){
            return true;
        }
        return false;
    }

    private int getPosition(ArrayList<Banner> array, int position) {
        if (array.size()==0){
            return EMPTY_BANNERS;
        }
        if (array.size()==1){
            return 0;
        }
        if (array.size()-1>=position){
            return position;
        }else{
            return 0;
        }
    }

    public boolean isEmpty(){
        return sortedBanners.isEmpty();
    }

    public void setSortedBanners(Map<Integer, ArrayList<Banner>> sortedBanners) {
        this.sortedBanners = sortedBanners;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
