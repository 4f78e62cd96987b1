package com.brirora.zskuaiche.views;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Turns each click into a toggle call on the button.
 */
public class ToggleButtonClickListener implements View.OnClickListener {

    public static IncrementalChange $change;
    public final ToggleButton toggleButton;

    public ToggleButtonClickListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View v) {
        // Read once so the null check and the dispatch see the same hook.
        IncrementalChange change = $change;
        // Hand over to a hot-swapped implementation when one is loaded
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
            return;
        }
        // The animate flag is read fresh on each click, then passed to toggle.
        this.toggleButton.toggle(ToggleButton.isDefaultAnimate(this.toggleButton));
    }
}
