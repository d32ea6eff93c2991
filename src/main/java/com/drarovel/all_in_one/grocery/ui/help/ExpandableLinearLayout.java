package com.drarovel.all_in_one.grocery.ui.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A section that opens and closes. setExpanded sets the state at once; toggle() goes to the other
 * state and tells the listener.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded;
    private ExpandListener expandListener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void toggle() {
        setExpanded(!expanded);
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpandComplete();
            } else {
                expandListener.onCollapseComplete();
            }
        }
    }
}
