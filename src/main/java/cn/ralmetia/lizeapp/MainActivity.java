/*
 * Hosts three tab fragments in one container and keeps one of them shown. onCreate restores the
 * tab index, setupFragments finds or adds the fragments and shows only that tab, and
 * setupNavigation links menu items to tabs by position. currentTab is the state they share:
 * showTab swaps visibility and updates it, and onSaveInstanceState stores it. Once the UI exists,
 * the presenter checks the version, saves the push registration id and refreshes.
 */
package cn.ralmetia.lizeapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityMainBinding;
import cn.ralmetia.lizeapp.ui.main.ControlFragment;
import cn.ralmetia.lizeapp.ui.main.HomeFragment;
import cn.ralmetia.lizeapp.ui.main.MainViewModel;
import cn.ralmetia.lizeapp.ui.main.MeFragment;

import com.ralmetia.commmodule.utils.ViewUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * The main screen: home, door control and "me" pages in fragment_container, switched by the bottom
 * navigation. All three pages are created at once (they listen for the community and app content
 * that the model then loads) and only the selected one is shown.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Bundle key that carries currentTab across recreation.
     */
    private static final String STATE_TAB = "main_tab";
    /**
     * Tab indices: positions in fragments, and also the ids and orders of the menu items built in
     * setupNavigation.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CONTROL = 1;
    private static final int TAB_ME = 2;

    /**
     * Filled by setupFragments before anything else reads it; showTab relies on every slot being
     * set.
     */
    private final Fragment[] fragments = new Fragment[3];
    private int currentTab = TAB_HOME;

    @Override
    @NonNull
    protected MainViewModel createPresenter() {
        return new MainViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to home when the key is absent.
            currentTab = savedInstanceState.getInt(STATE_TAB, TAB_HOME);
        }
        setupFragments();
        setupNavigation();
        presenter.checkVersion();
        presenter.saveToken(JPushInterface.getRegistrationID(this));
        presenter.refresh();
    }

    private void setupFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the manager has already re-added the fragments under these tags, so
        // reusing them avoids stacking a second set in the container.
        fragments[TAB_HOME] = manager.findFragmentByTag(tabTag(TAB_HOME));
        fragments[TAB_CONTROL] = manager.findFragmentByTag(tabTag(TAB_CONTROL));
        fragments[TAB_ME] = manager.findFragmentByTag(tabTag(TAB_ME));
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragments[TAB_HOME] == null) {
            fragments[TAB_HOME] = HomeFragment.newInstance();
            transaction.add(R.id.fragment_container, fragments[TAB_HOME], tabTag(TAB_HOME));
        }
        if (fragments[TAB_CONTROL] == null) {
            fragments[TAB_CONTROL] = ControlFragment.newInstance();
            transaction.add(R.id.fragment_container, fragments[TAB_CONTROL], tabTag(TAB_CONTROL));
        }
        if (fragments[TAB_ME] == null) {
            fragments[TAB_ME] = MeFragment.newInstance();
            transaction.add(R.id.fragment_container, fragments[TAB_ME], tabTag(TAB_ME));
        }
        // Found and new fragments alike get an explicit show or hide, so a restored set matches
        // the restored currentTab.
        for (int i = 0; i < fragments.length; i++) {
            if (i == currentTab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction before returning, so the fragments are attached before
        // the presenter calls in onCreate.
        transaction.commitNow();
    }

    /**
     * The menu is built here unless the layout brings its own; items are matched by their order.
     */
    private void setupNavigation() {
        BottomNavigationView navigationView = binding.navigationView;
        Menu menu = navigationView.getMenu();
        if (menu.size() == 0) {
            // The item id and the order both equal the tab index.
            menu.add(Menu.NONE, TAB_HOME, TAB_HOME, R.string.tab_home).setIcon(android.R.drawable.ic_menu_view);
            menu.add(Menu.NONE, TAB_CONTROL, TAB_CONTROL, R.string.tab_control).setIcon(android.R.drawable.ic_menu_manage);
            menu.add(Menu.NONE, TAB_ME, TAB_ME, R.string.tab_me).setIcon(android.R.drawable.ic_menu_myplaces);
        }
        ViewUtils.disableShiftMode(navigationView);
        // A layout menu with fewer items than tabs leaves nothing checked instead of failing.
        if (currentTab < menu.size()) {
            menu.getItem(currentTab).setChecked(true);
        }
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Menu items = binding.navigationView.getMenu();
                // Items are matched by position, so the item at index i selects tab i; an item
                // past the third is never matched, and returning false leaves the selection
                // unchanged.
                for (int i = 0; i < items.size() && i < fragments.length; i++) {
                    if (items.getItem(i) == item) {
                        showTab(i);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void showTab(int tab) {
        // Reselecting the tab already shown does nothing.
        if (tab == currentTab) {
            return;
        }
        // The plain commit runs later, but currentTab changes at once, so the next tap hides the
        // tab just chosen. Example: going from home to me hides fragments[0] and shows
        // fragments[2].
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[currentTab])
                .show(fragments[tab])
                .commit();
        currentTab = tab;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    private static String tabTag(int tab) {
        // Example: TAB_CONTROL gives main_tab_1. Adds and lookups share this method, so the tags
        // stay the same across recreation.
        return "main_tab_" + tab;
    }
}
