package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.ralmetia.commmodule.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start, from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensLogin() throws Exception {
        Activity guide = Host.start();
        assertTrue(guide instanceof GuideActivity);
        View button = guide.findViewById(R.id.btn);
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());

        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensLoginWithItsFieldsAndHost() throws Exception {
        AppPreferences.setFirstLaunch(false);
        Activity login = Host.start();
        assertTrue(login instanceof LoginActivity);
        assertNotNull(App.getInstance2().hostInfoBean);
        assertTrue(Host.texts(login).contains(App.getInstance2().hostInfoBean.getHostName()));
    }

    @Test
    public void mainProcessKeepsTheActivityList() throws Exception {
        Activity guide = Host.start();
        // Only the main process "cn.ralmetia.lianju" sets up the list; it holds live activities.
        assertTrue(App.getInstance2().getActivities().contains(guide));
        assertEquals(App.getInstance2().getActivities().get(0), App.getInstance2().getCurrentActivity());
    }
}
