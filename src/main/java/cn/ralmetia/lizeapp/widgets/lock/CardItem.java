package cn.ralmetia.lizeapp.widgets.lock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One page of a CardViewPager. Its view comes from the CardHandler; getView() is that view once
 * created. A page recreated by the system without a handler stays empty.
 */
public class CardItem<T> extends Fragment {
    private CardHandler<T> handler;
    private T data;
    private int position;
    private int count;

    void bind(CardHandler<T> handler, T data, int position, int count) {
        this.handler = handler;
        this.data = data;
        this.position = position;
        this.count = count;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (handler == null || !(getActivity() instanceof AppCompatActivity)) {
            return new FrameLayout(inflater.getContext());
        }
        return handler.onBind((AppCompatActivity) getActivity(), data, position, count);
    }
}
