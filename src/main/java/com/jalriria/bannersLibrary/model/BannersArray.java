/*
 * Round-robin cursor over a banner list that advances before reading. With three banners,
 * successive getBanner calls return indexes 1, 2, 0, 1, and an empty list yields null.
 */
package com.jalriria.bannersLibrary.model;

import java.util.ArrayList;

public class BannersArray{
    public final static int EMPTY_BANNERS=-2;
    ArrayList<Banner> array;
    int position=0;

    public BannersArray(ArrayList<Banner> _array) {
        array=_array;
    }

    public Banner getBanner() {
        position = getPosition();
        if(position == EMPTY_BANNERS){
            return null;
        }
        return array.get(position);
    }

    private int getPosition() {
        if (array.size()==0){
            return EMPTY_BANNERS;
        }
        if (array.size()==1){
            return 0;
        }
        position++;
        if (array.size()-1>=position){
            return position;
        }
        position=0;
        return position;
    }
}
