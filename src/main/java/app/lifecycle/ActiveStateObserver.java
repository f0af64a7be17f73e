/*
 * Lifecycle observer that lets a StateRegistry save only while its owner is started: ON_START sets
 * savingAllowed, ON_STOP clears it, and every other event leaves the flag as it was.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import registry.StateRegistry;

public final class ActiveStateObserver implements LifecycleEventObserver {
    public final StateRegistry controller;

    public ActiveStateObserver(StateRegistry controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StateRegistry controller = this.controller;
        if (event == Lifecycle.Event.ON_START) {
            controller.savingAllowed = true;
            // The early return keeps ON_START from also being tested against ON_STOP.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            controller.savingAllowed = false;
        }
    }
}
