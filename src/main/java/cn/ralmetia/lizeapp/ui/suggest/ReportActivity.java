/*
 * Screen for submitting a suggestion: it binds a SuggestPresenter as the layout's view model,
 * replaces the presenter's title text with its own, and sends the entered text when the finish
 * menu item is tapped.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityReportBinding;

public class ReportActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return createReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityReportBinding) binding).setViewModel((SuggestPresenter) presenter);
        ((SuggestPresenter) presenter).model.title.set("意见建议");
    }

    /**
     * createPresenter delegates here, so a subclass can supply its own presenter; the casts in
     * onCreate and onOptionsItemSelected expect the result to be a SuggestPresenter.
     */
    protected SuggestPresenter createReportPresenter() {
        return new SuggestPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finish item submits through reportSuggest(), which needs non-empty text and a current
        // community.
        if (item.getItemId() == R.id.nav_finish) {
            ((SuggestPresenter) presenter).reportSuggest();
        }
        // Every item is reported as handled, and the superclass handler is not called.
        return true;
    }

}
