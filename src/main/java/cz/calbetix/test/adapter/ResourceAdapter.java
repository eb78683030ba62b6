/*
 * Shows one card per AbstractResource with its title, source and optional image. Cards are
 * inflated once and reused. Each call to getView resets every field it touches on the reused card.
 */
package cz.calbetix.test.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import cz.calbetix.test.R;
import cz.calbetix.test.resource.AbstractResource;

import java.util.List;

public class ResourceAdapter extends BaseAdapter {
    private List<AbstractResource> data;
    private LayoutInflater inflater = null;

    public ResourceAdapter(Activity activity, List<AbstractResource> data) {
        this.data = data;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        if (view == null) {
            view = inflater.inflate(R.layout.resource_card, null);
        }

        AbstractResource item = data.get(position);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(item.getTitle());
        // The title auto-sizes between 8 and 24 sp in 1 sp steps, so long titles shrink to fit the
        // card.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 8, 24, 1, TypedValue.COMPLEX_UNIT_SP);
        TextView source = (TextView) view.findViewById(R.id.source);
        source.setText(item.getSource());
        ImageView image = (ImageView) view.findViewById(R.id.image);
        // An image resource of 0 means there is no image. The else branch hides the view, so a
        // reused card doesn't keep showing the previous resource's picture.
        if (item.getImageResource() != 0) {
            image.setImageResource(item.getImageResource());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        return view;
    }
}
