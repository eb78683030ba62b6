/*
 * Lists a law's paragraph bookmarks, each as a paragraph number and a title. Each row view is
 * tagged with the bookmark's line index, so code holding the row can find the matching position in
 * the law's line list.
 */
package cz.calbetix.test.law;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.calbetix.test.R;

import java.util.List;

public class LawNavigatorItemAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Activity activity;
    private List<LawBookmark> data;

    public LawNavigatorItemAdapter(Activity activity, List<LawBookmark> data) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the bookmark; the bookmark's line index is on the view tag.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final View vi;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.law_navigation_item, null);
        } else {
            vi = convertView;
        }

        LawBookmark lawBookmark = this.data.get(position);

        ((TextView) vi.findViewById(R.id.lawItemNumber)).setText(lawBookmark.getParagraph());
        ((TextView) vi.findViewById(R.id.lawItemText)).setText(lawBookmark.getTitle());

        // The int is autoboxed, so readers of the tag get an Integer.
        vi.setTag(lawBookmark.getIndex());

        return vi;
    }
}
