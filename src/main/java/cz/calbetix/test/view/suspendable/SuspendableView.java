/*
 * Contract for views whose suspended flag SuspendableHelper sets while walking ancestors.
 */
package cz.calbetix.test.view.suspendable;

public interface SuspendableView
{
    void setSuspended(boolean suspended);
}
