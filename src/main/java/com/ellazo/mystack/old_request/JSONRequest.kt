/*
 * Wraps a Volley request whose response body is parsed into a JSONObject and handed to the
 * caller's listener. Each constructor stores the listener and one of two parameter maps, and
 * getParams later picks between them by the hasByteParams flag. Every request sends the header map
 * held by the AppController singleton. Volley calls parseNetworkResponse to build the result and
 * then deliverResponse to pass a successful JSONObject on. Parse failures go to the error listener
 * given at construction.
 */
package com.ellazo.mystack.old_request

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.ellazo.mystack.appcontroller.AppController

import java.io.UnsupportedEncodingException

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

public class JSONRequest: Request<JSONObject> {

    private var listener: Response.Listener<JSONObject>? = null
    private var params: Map<String, String>? = null

    /**
     * Always issues a GET, because the method is fixed here, unlike in the other two constructors.
     */
    constructor(url: String, params: Map<String, String>, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener)
            : super(Method.GET, url, errorListener) {
        this.listener = responseListener
        this.params = params
    }
    private var hasByteParams=false
    private var byteParams:Map<String,String>?=null
    /**
     * params may be null here, and then getParams returns null, since hasByteParams stays false
     * for this constructor.
     */
    constructor(method: Int, url: String, params: Map<String, String>?, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener)
            : super(method, url, errorListener) {
        this.listener = responseListener
        this.params = params
    }
    constructor(method: Int, url: String, params: Map<String, ByteArray>, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener,hasByteParams:Boolean)
            : super(method, url, errorListener) {
        this.listener = responseListener
        // Each ByteArray value is decoded to a String with Kotlin's default UTF-8, so getParams
        // can return the same Map<String, String> shape.
        this.byteParams = params.mapValues { String(it.value) }
        this.hasByteParams=hasByteParams
    }


    //Parameters for http request

    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String, String>? {
        // hasByteParams is only true when the ByteArray constructor is used. In that case
        // byteParams is returned instead of params.
        if(hasByteParams){
            return byteParams
        }
        else{
            return params
        }
    }

    override fun getHeaders(): Map<String, String> {
        return AppController.getInstance().headers
    }

    //Parsing and returning the response to request
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        return try {
            // The body is decoded as UTF-8 whatever charset the headers name; text that is not a
            // JSON object throws JSONException and becomes a ParseError.
            val json = String(response.data!!, Charsets.UTF_8)
            Response.success(
                JSONObject(json),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JSONException) {
            Response.error(ParseError(e))
        }

    }

    //delivering the response to response listener
    override fun deliverResponse(response: JSONObject) {
        // Every constructor sets listener, so it is non-null when Volley delivers a success here.
        listener!!.onResponse(response)
    }}
