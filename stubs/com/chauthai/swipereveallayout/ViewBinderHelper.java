/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (not served): keeps the open or closed state
 * of each row bound through it and carries those states across a saved instance state. The app
 * binds no row through it, so it saves what it restored.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private static final String BUNDLE_KEY = "ViewBinderHelper_states";

    private final Map<String, Boolean> openStates = new HashMap<>();

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        Bundle states = new Bundle();
        for (Map.Entry<String, Boolean> state : openStates.entrySet()) {
            states.putBoolean(state.getKey(), state.getValue());
        }
        outState.putBundle(BUNDLE_KEY, states);
    }

    public void restoreStates(Bundle inState) {
        Bundle states = inState == null ? null : inState.getBundle(BUNDLE_KEY);
        if (states == null) {
            return;
        }
        openStates.clear();
        for (String key : states.keySet()) {
            openStates.put(key, states.getBoolean(key));
        }
    }
}
