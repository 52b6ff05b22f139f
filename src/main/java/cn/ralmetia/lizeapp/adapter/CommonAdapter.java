/*
 * Base class for ListView adapters that show a List<T> with one row layout. getView gets a
 * ViewHolder for the row, either new or taken from the recycled row, and then passes it to the
 * subclass's convert with the item and its position. Subclasses only implement convert to fill in
 * the row.
 */
package cn.ralmetia.lizeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    final protected int layoutId;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The list is kept by reference and must not be null, because getCount calls size on it.
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
