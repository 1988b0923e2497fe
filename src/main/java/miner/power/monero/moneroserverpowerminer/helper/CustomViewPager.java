package miner.power.monero.moneroserverpowerminer.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
//-------------------------------------------------- PRIVATE FIELDS ----------------------------------------------------

    private boolean pagingEnabled = true;

    //-------------------------------------------------- CONSTRUCTOR -------------------------------------------------------

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //---------------------------------------------------- PUBLIC METHODS --------------------------------------------------


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
