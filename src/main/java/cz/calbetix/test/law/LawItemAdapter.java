/*
 * Shows each line of a law text in a list. Every line begins with a one-character type code
 * followed by HTML text. getView strips the code and uses it to choose alignment, bold weight,
 * small size and padding, then renders the rest with Html.fromHtml. Lines of one character or less
 * show as empty rows.
 */
package cz.calbetix.test.law;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.calbetix.test.R;

import java.util.List;

public class LawItemAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Activity activity;
    private List<String> data;

    public LawItemAdapter(Activity activity, List<String> data) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the law line; callers needing the text must read it
        // from the data list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final View vi;
        if (convertView == null) {
            // A null parent means the layout's own root layout parameters are not applied at
            // inflation.
            vi = inflater.inflate(R.layout.law_item, null);
        } else {
            vi = convertView;
        }

        TextView text = vi.findViewById(R.id.lawItemText);

        String lawPart = this.data.get(position);

        if (lawPart.length() > 1) {
            char textType = lawPart.charAt(0);
            lawPart = lawPart.substring(1);
            //defaults
            text.setGravity(Gravity.LEFT);
            text.setTypeface(null, Typeface.NORMAL);

            //law item is centered
            if (textType == 'C' || textType == 'B' || textType == 'H' || textType == 'P') {
                text.setGravity(Gravity.CENTER);
            }

            //law item is bold
            if (textType == 'B' || textType == 'H') {
                text.setTypeface(null, Typeface.BOLD);
            }

            //note is small
            if (textType == 'N') {
                lawPart = "<small>" + lawPart + "</small>";
            }

            // Dimensions are looked up on each getView call and converted from dp to pixels for
            // the current screen.
            int padding8 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin8dp);
            int padding4 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin4dp);
            int padding16 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin16dp);
            int padding24 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin24dp);
            int padding48 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin48dp);
            int padding72 = activity.getResources().getDimensionPixelSize(R.dimen.pageMargin72dp);

            // Left padding marks nesting depth: "La) ..." is indented by 48dp and "M..." by 72dp,
            // while other codes use 24dp. "P" lines get no bottom padding, and "N" notes get only
            // 4dp top and bottom.
            switch (textType) {
                case 'H':
                    text.setPadding(padding24, padding16, padding24, padding16);
                    break;
                case 'P':
                    text.setPadding(padding24, padding16, padding24, 0);
                    break;
                case 'L':
                    text.setPadding(padding48, padding8, padding24, padding8);
                    break;
                case 'M':
                    text.setPadding(padding72, padding8, padding24, padding8);
                    break;
                case 'N':
                    text.setPadding(padding24, padding4, padding24, padding4);
                    break;
                default:
                    text.setPadding(padding24, padding8, padding24, padding8);
                    break;
            }

            // Uses the single-argument Html.fromHtml, so tags like the small wrapper for notes are
            // turned into styled text.
            text.setText(Html.fromHtml(lawPart));
        } else {
            // The text is cleared so a recycled view does not keep the previous line; padding and
            // style stay as the reused view had them.
            text.setText("");
        }

        return vi;
    }
}
