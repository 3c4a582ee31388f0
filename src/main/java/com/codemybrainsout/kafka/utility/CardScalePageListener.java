/*
 * The listener registers itself with the pager in its constructor. It then rescales every card on
 * each onPageScrolled, and once more whenever setScaleEnabled changes the mode. The CardProvider
 * supplies the cards by position and the base elevation. The page-selected and scroll-state
 * callbacks do nothing.
 */
package com.codemybrainsout.kafka.utility;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Scales the store pager's cards: with scaling on, the centred card is drawn larger and lifted
 * over the provider's base elevation, and it hands the size over to the next card as the pages
 * move.
 */
public class CardScalePageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Extra scale at full weight: the fully centred card is drawn at 1.1 times its size.
     */
    private static final float SCALE_GAIN = 0.1f;
    /**
     * At full weight the elevation triples: the base plus twice the base.
     */
    private static final float ELEVATION_GAIN = 2f;

    private final ViewPager viewPager;
    private final CardProvider provider;
    private boolean scaleEnabled;

    public CardScalePageListener(ViewPager viewPager, CardProvider provider) {
        this.viewPager = viewPager;
        this.provider = provider;
        // Registered here, so the listener hears scrolls as soon as it is built; adding it to the
        // pager again would run every rescale twice.
        viewPager.addOnPageChangeListener(this);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        // Applied at once rather than on the next scroll, treating the current page as fully
        // centred with offset 0.
        scaleCards(viewPager.getCurrentItem(), 0f);
    }

    /**
     * Each card is weighted by how centred it is: the current page by 1 - offset, the next one by
     * offset, all others by 0.
     */
    private void scaleCards(int position, float offset) {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter set, count is 0 and no card is touched.
        int count = adapter == null ? 0 : adapter.getCount();
        float base = provider.getBaseElevation();
        for (int i = 0; i < count; i++) {
            CardView card = provider.getCardAt(i);
            // A card the provider has not created yet is skipped; it gets its size on a later
            // scroll.
            if (card == null) {
                continue;
            }
            // Example: scrolling from page 2 towards 3 with offset 0.3 gives card 2 a weight of
            // 0.7, so scale 1.07 and elevation 2.4 times the base; card 3 gets 0.3, so scale 1.03
            // and 1.6 times the base; every other card gets scale 1 and the base.
            float weight = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            // With scaling off, every card stays at scale 1, but the elevation below still follows
            // the weight.
            float scale = scaleEnabled ? 1f + SCALE_GAIN * weight : 1f;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setCardElevation(base + base * ELEVATION_GAIN * weight);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scaleCards(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The cards are scaled from onPageScrolled, where the current and next page are known; as a
     * transformer this only asks the pager to redraw its pages in order.
     */
    @Override
    public void transformPage(View page, float position) {
    }

    public interface CardProvider {
        float getBaseElevation();

        CardView getCardAt(int position);
    }
}
