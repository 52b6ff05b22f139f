/*
 * Forces a BottomNavigationView to show every label and turns off item shifting. It uses
 * restricted support-library APIs, which is why the lint check is suppressed.
 */
package com.ralmetia.commmodule.utils;

import static android.support.design.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

/**
 * 视图帮助类
 */
public class ViewUtils {
    /**
     * 去除底部导航点击动画
     *
     * @param bottomNavigationView bottomNavigationView
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView bottomNavigationView) {
        // The first child is expected to be the menu view that holds one BottomNavigationItemView
        // per menu item.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        try {
            menuView.setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
            // Items are switched to non-shifting one at a time. If a failure occurs part way, the
            // catch leaves earlier items changed and later ones untouched.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
            }
        } catch (Exception e) {
            // no implementation
        }
    }
}
