/*
 * Holds one inflated list row and caches its child views by id, so each id is looked up in the
 * view tree only once per row. The holder is stored on the row view as a keyed tag, so get can
 * return the same holder when the list hands back a recycled row.
 */
package cn.ralmetia.lizeapp.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralmetia.lizeapp.R;

public class ViewHolder {
    private final SparseArray<View> views;
    private View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag with a key needs a resource id, so R.string.app_name serves only as that key.
        convertView.setTag(R.string.app_name, this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled view must be one this class inflated; any other view has no tag under this
        // key, and get returns null.
        return (ViewHolder) convertView.getTag(R.string.app_name);
    }

    /**
     * The first lookup of an id searches the row and caches the result, even when it is null. The
     * unchecked cast means a wrong T fails with ClassCastException at the caller.
     */
    public <T extends View> T findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
