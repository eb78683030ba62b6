package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;

import app.binding.NavigatorItemBinding;
import app.helper.ThemeHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter displaying left navigation in main activity.
 */
public final class NavigatorAdapter extends BaseAdapter {
    
    private final Context context;
    private final List<NavigatorItem> items;
    
    
    /**
     * Constructs an adapter instance with the given context
     * and a list of navigation elements.
     *
     * @param context The context to create expanded views from.
     * @param items   A list of navigation elements constructing raw data for the drawer.
     */
    public NavigatorAdapter(Context context, List<NavigatorItem> items) {
        // Reported names differ from the parameter names, so check messages read "ctx" and "data".
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(items, "data");
        
        this.context = context;
        this.items = items;
    }
    
    
    @Override
    public Integer getItem(int position) {
        return position;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        
        View vi = convertView;
        
        /* If no view given, inflate a new one. */
        if (vi == null) {
            vi = LayoutInflater.from(context)
                .inflate(R.layout.navigator_item, null);
        }
        
        final NavigatorItemBinding binding = NavigatorItemBinding.bind(vi);
        // Bound on every call, since recycled views carry testType in their tag, not a binding.
        Intrinsics.checkNotNullExpressionValue(binding, "bind(vi)");
        
        final NavigatorItem item = items.get(position);
        
        final String testType = item.getTestType();
        final String title = item.getTitle();
        final Integer colorResource = item.getColorResource();
        final Integer iconResource = item.getIconResource();
        
        /* A category or a test itself. */
        if (testType == null) {
            binding.categoryTitle.setText(title);
            
            binding.categoryContainer.setVisibility(View.VISIBLE);
            binding.groupContainer.setVisibility(View.GONE);
        } else {
            // The row is highlighted when it matches the saved test type.
            final boolean checked = testType.equals(App.Companion
                .getInstance()
                .getSavedTestType());
            
            final Context ctx = this.context;
            
            // A test row must have a color; a null colorResource here throws.
            Intrinsics.checkNotNull(colorResource);
            final int color = ContextCompat.getColor(ctx, colorResource);
            
            // An unchecked row gets the layout's background and title color back, since a
            // recycled view may carry the highlight of another row.
            if (checked) {
                // Alpha 25 of 255 gives a faint tint of the item color.
                binding.groupContainer.setBackgroundColor(ColorUtils.setAlphaComponent(color, 25));
                binding.navigatorItemTitle.setTextColor(color);
            } else {
                final TypedValue background = new TypedValue();
                ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, background, true);
                binding.groupContainer.setBackgroundResource(background.resourceId);
                binding.navigatorItemTitle.setTextColor(ThemeHelper.instance.resolveThemeAttribute(ctx, android.R.attr.textColorPrimary));
            }
            
            binding.navigatorItemTitle.setText(title);
            // A test row must have an icon; null throws here.
            Intrinsics.checkNotNull(iconResource);
            binding.navigatorItemIcon.setImageResource(iconResource);
            
            ImageViewCompat.setImageTintList(binding.navigatorItemIcon, ColorStateList.valueOf(color));
            
            binding.categoryContainer.setVisibility(View.GONE);
            binding.groupContainer.setVisibility(View.VISIBLE);
        }
        
        /* Store testType into view tag. */
        vi.setTag(testType);
        
        Intrinsics.checkNotNullExpressionValue(vi, "vi");
        
        return vi;
    }
    
}
