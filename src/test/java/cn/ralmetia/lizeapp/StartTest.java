/*
 * Launch tests that start through Host.start and check where the launcher leads: the guide on
 * first run, login afterwards, the host chosen from saved entries or the built-in list, and
 * activity tracking. Tests that expect login call AppPreferences.setFirstLaunch(false) before
 * Host.start, because the flag decides the first screen at launch.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.CacheStore;
import com.ralmetia.commmodule.utils.DictionaryData;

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
        // Three pages, and the button stays hidden until the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());

        // With smoothScroll false the pager moves at once, so the button's visibility can be
        // checked right after without idling.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        // Moving to login also finishes the guide, so Back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensLoginWithItsFieldsAndHost() throws Exception {
        AppPreferences.setFirstLaunch(false);
        Activity login = Host.start();
        assertTrue(login instanceof LoginActivity);
        assertNotNull(App.getInstance2().hostInfoBean);
        // The chosen host's name must appear among the login screen's texts, not only in App's
        // field.
        assertTrue(Host.texts(login).contains(App.getInstance2().hostInfoBean.getHostName()));
    }

    @Test
    public void aSavedDefaultHostIsChosenOverTheListAndTheLoginScreenIsTold() throws Exception {
        AppPreferences.setFirstLaunch(false);
        Activity login = Host.start();
        App app = App.getInstance2();
        // Nothing saved: the first host of the built-in list.
        assertEquals(DictionaryData.getHostInfoList().get(0).getHostName(), app.hostInfoBean.getHostName());

        AllHostInfoBean saved = new AllHostInfoBean();
        saved.allHost.add(host("其他主机", "127.0.0.2", "2"));
        saved.allHost.add(host("本机", "127.0.0.1", "1"));
        CacheStore.putAllHostInfo(saved);
        app.initHostInfo();
        assertEquals("http://127.0.0.1:8080", app.getHostString());
        // The choice is posted with the tag "HostInfoBean"; the login screen shows its name.
        assertTrue(Host.texts(login).contains("本机"));
    }

    /**
     * Every entry uses port 8080. isDefault is a string flag: "1" marks the preferred host in the
     * test above, "2" the other.
     */
    private static HostInfoBean host(String name, String ip, String isDefault) {
        HostInfoBean host = new HostInfoBean();
        host.setHostName(name);
        host.setIp(ip);
        host.setPort("8080");
        host.setIsDefault(isDefault);
        return host;
    }

    @Test
    public void mainProcessKeepsTheActivityList() throws Exception {
        Activity guide = Host.start();
        // Only the main process "cn.ralmetia.lianju" sets up the list; it holds live activities.
        assertTrue(App.getInstance2().getActivities().contains(guide));
        // The latest activity started is the one reported as current.
        assertEquals(guide, App.getInstance2().getCurrentActivity());
    }
}
