package com.ellazo.mystack.model.events_model

/**
 * "event" object of the event info response; the app reads nothing from it.
 */
class EventInfo
