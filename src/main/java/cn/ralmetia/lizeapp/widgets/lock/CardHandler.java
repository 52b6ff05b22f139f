package cn.ralmetia.lizeapp.widgets.lock;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Builds the view of one card in a CardViewPager.
 *
 * @param <T> the type of the card's data
 */
public interface CardHandler<T> {
    /**
     * @param position the card's place in the list, 0 for the first
     * @param count    the number of cards in the list
     */
    View onBind(AppCompatActivity activity, T data, int position, int count);
}
