/*
 * Renders the rows of a navigation list from a list of NavigatorItem objects, in two forms. Items
 * without a test type become category headers. All other items become entries with a title and an
 * icon tinted in the item's color. The entry whose test type equals the one App has saved is
 * highlighted with a faint tint of that color. Every row's tag carries the item's test type, which
 * is null for headers.
 */
package cz.calbetix.test.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.util.ThemeUtil;

import java.util.List;

public class NavigatorItemAdapter extends BaseAdapter {
    private Context ctx;
    private List<NavigatorItem> data;
    private LayoutInflater inflater = null;

    public NavigatorItemAdapter(Context ctx, List<NavigatorItem> data) {
        this.ctx = ctx;
        this.data = data;
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is, so every branch below sets the visibility of both
        // containers and the colors it depends on.
        if (view == null) {
            view = inflater.inflate(R.layout.navigator_item, null);
        }

        final View groupContainer = view.findViewById(R.id.groupContainer);
        final TextView title = (TextView) view.findViewById(R.id.navigatorItemTitle);
        final ImageView icon = (ImageView) view.findViewById(R.id.navigatorItemIcon);
        final View categoryContainer = view.findViewById(R.id.categoryContainer);
        final TextView categoryTitle = (TextView) view.findViewById(R.id.categoryTitle);

        NavigatorItem item = data.get(position);

        // Headers come from the one-argument constructor, which leaves testType null and the color
        // and icon resources at 0; those fields are never read for headers.
        if (item.testType == null) {
            categoryTitle.setText(item.getTitle());
            categoryContainer.setVisibility(View.VISIBLE);
            groupContainer.setVisibility(View.GONE);
        } else {
            // equals is called on the item's non-null type, so a null saved test type simply means
            // no entry is highlighted.
            boolean currentTest = item.testType.equals(App.getInstance().getSavedTestType());

            int color = ContextCompat.getColor(ctx, item.colorResource);

            if (currentTest) {
                // The alpha is 255 × 0.1 = 25.5, truncated to 25, which gives about a 10% tint of
                // the item color behind the current entry.
                groupContainer.setBackgroundColor(ColorUtils.setAlphaComponent(color, (int) (255*.1)));
                title.setTextColor(color);
            } else {
                // A recycled row may carry the highlight of another row, so the layout's
                // background and title color are set back.
                TypedValue background = new TypedValue();
                ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, background, true);
                groupContainer.setBackgroundResource(background.resourceId);
                title.setTextColor(ThemeUtil.INSTANCE.getColor(ctx, android.R.attr.textColorPrimary));
            }

            title.setText(item.getTitle());
            icon.setImageResource(item.iconResource);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));

            categoryContainer.setVisibility(View.GONE);
            groupContainer.setVisibility(View.VISIBLE);
        }

        // The tag is set on headers too, so a header row reused for an entry, or the reverse,
        // never keeps a stale type.
        view.setTag(item.testType);

        return view;
    }

    /**
     * Describes one row; testType decides between header and entry, and colorResource and
     * iconResource hold resource ids resolved in getView.
     */
    public static class NavigatorItem {
        String testType;
        final String title;
        int colorResource;
        int iconResource;

        public NavigatorItem(String title) {
            this.title = title;
        }

        public NavigatorItem(String testType, String title, int colorResource, int iconResource) {
            this.testType = testType;
            this.title = title;
            this.colorResource = colorResource;
            this.iconResource = iconResource;
        }

        public String getTestType() {
            return testType;
        }

        public String getTitle() {
            return title;
        }

        public int getColorResource() {
            return colorResource;
        }

        public int getIconResource() {
            return iconResource;
        }
    }
}
