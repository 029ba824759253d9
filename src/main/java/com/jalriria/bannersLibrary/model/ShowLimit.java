/*
 * Turns a Gson-mapped view limit into minimum seconds between showings. Any nonzero o gives 60
 * days (5,184,000 s). Otherwise d divides 86,400 s (d=4 gives 21,600), then h divides 3,600 s (h=2
 * gives 1,800), and all zero gives 0.
 */
package com.jalriria.bannersLibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShowLimit implements Serializable {
    int NO_LIMIT = 0;
    @SerializedName("d") int d;
    @SerializedName("h") int h;
    @SerializedName("o") int o;

    public long getLimit() {
        if(o==0 && d==0 && h==0){
            return NO_LIMIT;
        }
        if(o!=0){
            return 60 * 24 * 3600;
        }
        if (d!=0){
            return 24*3600/d;
        }
        if (h!=0){
            return 3600/h;
        }
        return NO_LIMIT;
    }
}
