/*
 * Adds a suspended flag to ScrollView. While the flag is set, the view neither intercepts touches
 * from its children nor scrolls on its own. The flag stays set until setSuspended(false) is
 * called.
 */
package cz.calbetix.test.view.suspendable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that stops scrolling while a child (the magnified image) holds the gesture.
 */
public class SuspendableScrollView extends ScrollView implements SuspendableView
{
    private boolean suspended;

    public SuspendableScrollView(Context context, AttributeSet attrs)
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
