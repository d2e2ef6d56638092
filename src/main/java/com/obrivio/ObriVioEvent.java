package com.obrivio;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * An event from ObriVioVideoView to JS, under the name and with the payload the view manager gives.
 */
class ObriVioEvent extends Event<ObriVioEvent> {
    private final String eventName;
    private final WritableMap payload;

    ObriVioEvent(int surfaceId, int viewId, String eventName, WritableMap payload) {
        super(surfaceId, viewId);
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    protected WritableMap getEventData() {
        return payload;
    }

    // Every event counts, telemetry "onLog" ones included, so none may replace an earlier one.
    @Override
    public boolean canCoalesce() {
        return false;
    }
}
