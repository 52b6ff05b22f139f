/*
 * Entry point of the suggestion feature: data binding wires the form to a SuggestPresenter, and
 * the menu leads on to SuggestListActivity, where the past suggestions load.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestBinding;

import com.ralmetia.commmodule.utils.ActivityNavigator;

/**
 * Suggestion entry screen bound to SuggestPresenter through ActivitySuggestBinding; its menu opens the
 * history list.
 */
public class SuggestActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return createSuggestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivitySuggestBinding) binding).setViewModel((SuggestPresenter) presenter);
    }

    /**
     * createPresenter delegates here; onCreate casts the result to SuggestPresenter, so an
     * override must still return one.
     */
    protected SuggestPresenter createSuggestPresenter() {
        return new SuggestPresenter(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_fk, whose nav_fk item is the one checked in onOptionsItemSelected;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_fk, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only nav_fk opens the history list; any other item is still reported as handled because
        // true is returned.
        if (item.getItemId() == R.id.nav_fk) {
            ActivityNavigator.start(this, SuggestListActivity.class);
        }
        return true;
    }

}
