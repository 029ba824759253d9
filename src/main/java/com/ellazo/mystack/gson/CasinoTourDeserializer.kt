/*
 * Custom Gson deserializer that builds a CasinoTour by plain reflection and then rebuilds its
 * events list, so that each event carries event_type "casino".
 */
package com.ellazo.mystack.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ellazo.mystack.model.CasinoTour
import com.ellazo.mystack.model.Event
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * CasinoTour json deserializer
 * Marks its [Event] events as casino events
 */
class CasinoTourDeserializer : JsonDeserializer<CasinoTour> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): CasinoTour {
        // A fresh Gson has no adapter registered, so this call does not re-enter this deserializer
        // for CasinoTour.
        val casinoTour = Gson().fromJson(je, CasinoTour::class.java)

        val eventList = ArrayList<Event>()
        val jo = je.asJsonObject
        jo?.let {
            val jed = jo.get("events")
            jed?.let {
                val eventsArray = jed.asJsonArray
                eventsArray?.let {
                    for (eventElement in it) {
                        val event = Gson().fromJson(eventElement, Event::class.java)
                        event.event_type = "casino"
                        eventList.add(event)
                    }
                }
            }
        }
        // This replaces whatever list reflection produced; when the "events" key is missing the
        // tour gets an empty list rather than null.
        casinoTour.events = eventList
        return casinoTour
    }


}
