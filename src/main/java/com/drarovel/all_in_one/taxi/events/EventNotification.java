package com.drarovel.all_in_one.taxi.events;

/**
 * Posted on EventBus when a push arrives; its type tells what it is about ("PROMOTION_NOTIFICATION").
 */
public class EventNotification {

    private final String type;

    public EventNotification(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
