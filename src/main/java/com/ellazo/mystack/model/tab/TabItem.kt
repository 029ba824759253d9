/*
 * Holds a serializable tab description: an integer type plus a title, which is empty when only the
 * type is given.
 */
package com.ellazo.mystack.model.tab

import java.io.Serializable

class TabItem: Serializable {
    val type: Int
    val title: String


    constructor(type:Int){
        this.type = type
        this.title = ""
    }

    constructor(type:Int, title:String){
        this.type = type
        this.title = title
    }

}
