/*
 * setViewPager fills a LinearLayout inside this scroll view with one TextView per adapter page and
 * registers itself for page changes. A tap on a tab moves the pager, and the pager's
 * onPageSelected callback then recolours the tabs and scrolls the chosen one toward the centre.
 * Selection is held only in the text colours, so every repaint goes through selectTab, including
 * after a colour change. onDraw adds the optional bottom line across the visible part of the
 * strip.
 */
package com.velnodor.app.commons.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip bound to a ViewPager: one text tab per page title. A tap selects the page,
 * and the tab of the current page shows the selected colour.
 */
public class IBSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * The scroll view's only child; its child at index i is the tab for pager page i.
     */
    private final LinearLayout tabStrip;
    private final Paint linePaint = new Paint();
    private ViewPager viewPager;
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.LTGRAY;
    private boolean drawBottomLine = true;

    public IBSlidingTabLayout(Context context) {
        this(context, null);
    }

    public IBSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tabs are moved by taps and by page selection, so no scroll bar is drawn.
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower than the view.
        setFillViewport(true);
        // Without this, onDraw would not run for this ViewGroup and the bottom line would never
        // appear.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Colour values, not resource ids.
     */
    public void setTabTextColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    /**
     * A thin line in the normal colour along the bottom of the strip.
     */
    public void setDrawBottomLine(boolean drawBottomLine) {
        this.drawBottomLine = drawBottomLine;
        invalidate();
    }

    /**
     * Rebuilds the tabs from the pager's current adapter; call it again after the adapter changes.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Unhooking the old pager stops it from recolouring tabs that were built for the new
            // one.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels; e.g. a density of 2.0 gives 24 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A pager with no adapter gets an empty strip.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(this);
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(this);
        // Paints the first selection, since the pager does not call onPageSelected for the page it
        // already shows.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        // A position with no matching tab leaves every tab in the normal colour.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        View tab = tabStrip.getChildAt(position);
        // For example, a tab at left 300 that is 100 wide, in a view 400 wide, scrolls to 300 -
        // 150 = 150, which places the tab in the middle.
        if (tab != null) {
            // Centres the selected tab where the strip is wider than the view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onClick(View tab) {
        // indexOfChild maps the tapped view back to its page; when the page changes, the
        // recolouring follows through onPageSelected.
        viewPager.setCurrentItem(tabStrip.indexOfChild(tab));
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Not needed, because the colours switch only on selection and not during a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Scroll states don't affect the tabs either.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBottomLine) {
            // The line uses the normal text colour, so setTabTextColors also recolours it on the
            // next draw.
            linePaint.setColor(normalColor);
            // At least 1 px high; a density of 2.0 gives a 2 px line.
            int lineHeight = Math.max(1, (int) getResources().getDisplayMetrics().density);
            // Offset by getScrollX because the canvas uses scrolled content coordinates; this
            // keeps the line under the visible area while the strip scrolls.
            canvas.drawRect(getScrollX(), getHeight() - lineHeight, getScrollX() + getWidth(), getHeight(), linePaint);
        }
    }
}
