/*
 * A lifecycle owner that also hands out its StateRegistry.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import registry.StateRegistry;

public interface ControllerHolder extends LifecycleOwner {
    StateRegistry getController();
}
