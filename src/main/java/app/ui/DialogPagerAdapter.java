package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.PageDialog;
import app.pager.BaseDialogPagerAdapter;
import app.ui2.EmptyErrorCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager whose pages are dialogs; only the last page depends on the skip setting.
 */
public final class DialogPagerAdapter extends BaseDialogPagerAdapter {
    
    private final int pageCount;
    private final boolean skipEnabled;
    
    public DialogPagerAdapter(Activity activity, int pageCount, boolean skipEnabled) {
        super(activity);
        
        Intrinsics.checkNotNullParameter(activity, "activity");
        
        this.pageCount = pageCount;
        this.skipEnabled = skipEnabled;
    }
    
    @Override
    public PageDialog createDialog(int viewIndex) {
        // With pageCount 3, index 2 is the last page.
        boolean lastPage = viewIndex == pageCount - 1;
        
        PageDialog dialog = new PageDialog.Builder(context)
            .setNextEnabled(!lastPage || skipEnabled)
            .create();
        
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(context)\n       \u2026on)\n            .create()");
        
        return dialog;
    }
    
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
    }
    
    @Override
    public int getCount() {
        return pageCount;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        
        // The position itself serves as the page key.
        return position;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        
        // Always false, so no view is ever matched to a page object.
        return false;
    }
    
    @Override
    public EmptyErrorCallback getPageInfo(int viewIndex) {
        // Every page gets the same shared instance.
        return EmptyPageHolder.getInstance();
    }
    
}
