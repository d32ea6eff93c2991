package com.drarovel.all_in_one.grocery.ui.help;

/**
 * Told when an ExpandableLinearLayout has finished opening or closing.
 */
public interface ExpandListener {
    void onExpandComplete();

    void onCollapseComplete();
}
