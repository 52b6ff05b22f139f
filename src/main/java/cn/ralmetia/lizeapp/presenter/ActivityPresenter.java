/*
 * Keeps the activity and ActivityView handed to the constructor in two private fields.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;

public class ActivityPresenter {
    private Activity activity;
    private ActivityView view;

    public ActivityPresenter(Activity activity,ActivityView view){
        this.activity=activity;
        this.view=view;
    }

}
