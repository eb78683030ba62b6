/*
 * Recursively walks up a view's ancestor chain and sets the suspended flag on each ancestor that
 * implements SuspendableView.
 */
package cz.calbetix.test.view.suspendable;

import android.view.ViewParent;

public class SuspendableHelper
{
    public static void setSuspended(ViewParent viewParent, boolean suspended)
    {
        // Null marks the top of the chain and ends the recursion.
        if (viewParent == null)
        {
            return;
        }

        if (viewParent instanceof SuspendableView)
        {
            ((SuspendableView) viewParent).setSuspended(suspended);
        }

        setSuspended(viewParent.getParent(), suspended);
    }
}
