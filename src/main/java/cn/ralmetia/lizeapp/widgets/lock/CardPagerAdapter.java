package cn.ralmetia.lizeapp.widgets.lock;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * One CardItem page per data item, all built up front so getCardItems can reach every card.
 */
public class CardPagerAdapter<T> extends FragmentStatePagerAdapter {
    private final List<CardItem<T>> cardItems = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public CardPagerAdapter(FragmentManager fm, CardHandler<T> handler, List<T> data) {
        super(fm);
        fragmentManager = fm;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                CardItem<T> item = new CardItem<>();
                item.bind(handler, data.get(i), i, data.size());
                cardItems.add(item);
            }
        }
    }

    public List<CardItem<T>> getCardItems() {
        return cardItems;
    }

    @Override
    public Fragment getItem(int position) {
        return cardItems.get(position);
    }

    @Override
    public int getCount() {
        return cardItems.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    Fragment stale = fragmentManager.getFragment(bundle, key);
                    if (stale != null) {
                        transaction.remove(stale);
                    }
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
