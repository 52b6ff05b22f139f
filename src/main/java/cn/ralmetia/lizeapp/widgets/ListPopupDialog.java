package cn.ralmetia.lizeapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of text rows. A tap hands the tapped TextView to the item click listener; the
 * selected item's text is shown highlighted.
 */
public class ListPopupDialog extends PopupWindow {
    private final Context context;
    private final LinearLayout listLayout;
    private final List<String> items = new ArrayList<>();
    private View.OnClickListener itemClickListener;
    private String selectedItem;
    private boolean keepOpenOnClick;

    public ListPopupDialog(Context context) {
        super(context);
        this.context = context;
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Sets the rows. keepOpenOnClick false closes the popup after a row is tapped.
     */
    public void setData(List<String> data, boolean keepOpenOnClick) {
        this.keepOpenOnClick = keepOpenOnClick;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        buildRows();
    }

    public void setItems(List<String> data, boolean keepOpenOnClick) {
        setData(data, keepOpenOnClick);
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        buildRows();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Shows the list below the anchor, its right edge on the anchor's right edge.
     */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    private void buildRows() {
        listLayout.removeAllViews();
        int padH = dp(16);
        int padV = dp(10);
        for (String item : items) {
            TextView row = new TextView(context);
            row.setText(item);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(padH, padV, padH, padV);
            row.setMinWidth(dp(120));
            boolean selected = !TextUtils.isEmpty(selectedItem) && TextUtils.equals(selectedItem, item);
            row.setTextColor(selected ? Color.parseColor("#3A9EFB") : Color.DKGRAY);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                    if (!keepOpenOnClick) {
                        dismiss();
                    }
                }
            });
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
