/*
 * Adds a suspended flag to ViewPager. While the flag is set, the pager neither intercepts touches
 * from its children nor pages on its own. The flag stays set until setSuspended(false) is called.
 */
package cz.calbetix.test.view.suspendable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that stops paging while a child (the magnified image) holds the gesture.
 */
public class SuspendableViewPager extends ViewPager implements SuspendableView
{
    private boolean suspended;

    public SuspendableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setSuspended(boolean suspended)
    {
        this.suspended = suspended;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // The short-circuit skips super entirely while suspended, and returning false leaves the
        // gesture with the child.
        return !suspended && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return !suspended && super.onTouchEvent(ev);
    }
}
