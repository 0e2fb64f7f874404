package com.teldatix.job.widget.pageNavigationView;

import android.content.Context;

/**
 * The middle bottom tab: a larger round icon over its title, with a badge at the icon's top
 * right. The icon and the title colour change with the checked state.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 36, 26);
    }
}
