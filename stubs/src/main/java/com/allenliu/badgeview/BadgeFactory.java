// Stand-in for the BadgeView library (com.allenliu.badgeview), written for this project from its callers.
package com.allenliu.badgeview;

import android.content.Context;

/**
 * Makes badges; the caller styles the badge and binds it to the view it decorates.
 */
public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
