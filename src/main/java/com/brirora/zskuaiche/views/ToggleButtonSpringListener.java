/*
 * Relays each spring update to the toggle button it was built for, passing the spring's current
 * value to ToggleButton.setProgress so the button follows the animation frame by frame.
 */
package com.brirora.zskuaiche.views;

import com.android.tools.fd.runtime.IncrementalChange;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ToggleButtonSpringListener extends SimpleSpringListener {

    public static IncrementalChange $change;
    public final ToggleButton toggleButton;

    public ToggleButtonSpringListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        IncrementalChange change = $change;
        // Hand over to a hot-swapped implementation when one is loaded
        if (change != null) {
            change._access$dispatch("onSpringUpdate.(Lcom/facebook/rebound/Spring;)V", this, spring);
            return;
        }
        // The spring's current value goes to setProgress as it is; nothing here clamps or rescales
        // it.
        final double scale = spring.getCurrentValue();
        ToggleButton.setProgress(this.toggleButton, scale);
    }
}
