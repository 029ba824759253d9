/*
 * Round-robin cursor over banner ids that reads and then advances. With three ids, getId returns
 * indexes 0, 1, 2, 0, and an empty list yields null.
 */
package com.jalriria.bannersLibrary.model;

import java.util.ArrayList;

public class BannersIdsArray {
    public final static int EMPTY_BANNERS=-2;
    ArrayList<String> array;
    private int position=0;

    public BannersIdsArray(ArrayList<String> _array) {
        array=_array;
        position =0;
    }

    public String getId() {
        position = getPosition();
        if(position == EMPTY_BANNERS){
            return null;
        }

        String result=array.get(position);
        position++;
        return result;
    }

    private int getPosition() {
        if (array.size()==0){
            return EMPTY_BANNERS;
        }
        if (array.size()==1){
            return 0;
        }
        // A stored position past the end wraps to the first id.
        if (array.size()-1>=position){
            return position;
        }else{
            return 0;
        }
    }

    public void add(String item) {
        array.add(item);
        // Adding ids restarts the rotation from the first id.
        position=0;
    }

    public void addAll(ArrayList<String> items) {
        array.addAll(items);
        position=0;
    }

    public boolean isEmpty(){
        return array==null || array.size()==0;
    }

    public ArrayList<String> getIds() {
        return array;
    }
}
