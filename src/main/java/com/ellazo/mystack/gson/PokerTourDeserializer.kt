/*
 * Custom Gson deserializer for PokerTour that parses the tour reflectively, then re-parses each
 * entry of "events" and tags it with event_type "reporting".
 */
package com.ellazo.mystack.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.PokerTour
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * PokerTour json deserializer
 * Marks its [Event] events as reporting events
 */
class PokerTourDeserializer : JsonDeserializer<PokerTour> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): PokerTour {
        // A new Gson instance is used because it carries no custom adapters, which keeps this call
        // from recursing back into this class.
        val pokerTour = Gson().fromJson(je, PokerTour::class.java)

        val eventList = ArrayList<Event>()
        val jo = je.asJsonObject
        jo?.let {
            val jed = jo.get("events")
            jed?.let {
                val eventsArray = jed.asJsonArray
                eventsArray?.let {
                    for (eventElement in it) {
                        val event = Gson().fromJson(eventElement, Event::class.java)
                        event.event_type = "reporting"
                        eventList.add(event)
                    }
                }
            }
        }
        // Overwrites the reflectively parsed events; if the JSON has no "events" key, the result
        // is an empty list.
        pokerTour.events = eventList
        return pokerTour
    }


}
