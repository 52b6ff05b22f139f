package cn.ralmetia.lizeapp.widgets.lock;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A ViewPager of door-key cards: the current card in the middle at full size, its neighbours
 * peeking in at the sides, shrunk and pulled towards the middle.
 */
public class CardViewPager extends ViewPager {

    public CardViewPager(Context context) {
        super(context);
        setClipToPadding(false);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    /**
     * @param maxTranslateOffsetX how far (px) a neighbour one page away is pulled towards the middle
     * @param scale               how much smaller a card one page width away from the middle is drawn
     */
    public void setCardTransformer(final float maxTranslateOffsetX, final float scale) {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int width = getMeasuredWidth();
                if (width == 0) {
                    return;
                }
                float pageCenter = page.getLeft() - getScrollX() + page.getMeasuredWidth() / 2f;
                float rate = (pageCenter - width / 2f) / width;
                float factor = 1 - Math.abs(rate * scale);
                if (factor > 0) {
                    page.setScaleX(factor);
                    page.setScaleY(factor);
                    page.setTranslationX(-maxTranslateOffsetX * rate);
                }
            }
        });
    }

    /**
     * Left and right padding (px), the room where the neighbouring cards show.
     */
    public void setCardPadding(float padding) {
        setPadding((int) padding, getPaddingTop(), (int) padding, getPaddingBottom());
    }

    /**
     * Space (px) between two cards.
     */
    public void setCardMargin(float margin) {
        setPageMargin((int) margin);
    }

    /**
     * Shows one card per data item, built by the handler, with fragments of the given manager.
     */
    public <T> void bind(FragmentManager fm, CardHandler<T> handler, List<T> data) {
        setOffscreenPageLimit(Math.max(1, data == null ? 1 : data.size()));
        setAdapter(new CardPagerAdapter<>(fm, handler, data));
    }
}
