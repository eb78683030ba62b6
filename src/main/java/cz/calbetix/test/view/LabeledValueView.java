/*
 * Compound view that inflates a label, a value, an icon and a line from a binding and fills them
 * from XML attributes. The constructor attaches the inflated layout and then reads the styled
 * attributes. setValue can change the value text later and takes either a string or an int.
 */
package cz.calbetix.test.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cz.calbetix.autotest.R;


import app.binding.LabeledValueBinding;

public class LabeledValueView extends FrameLayout {
	
	private LabeledValueBinding binding;


	public LabeledValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(attrs);
	}
	
	private void applyAttributes(TypedArray attributes) {
		// Text
		String label = attributes.getString(R.styleable.LabeledValueView_labelText);
		String value = attributes.getString(R.styleable.LabeledValueView_labelValue);

		// Label
		binding.label.setText(label == null ? "[label]" : label);

		// Value
		setValue(value == null ? "[value]" : value);

		// With an icon, the icon and the line share one color: the labelIconColor attribute, or
		// blue_500 by default. Without an icon, the line turns transparent and the image is
		// removed from layout.
		Drawable drawable = attributes.getDrawable(R.styleable.LabeledValueView_labelIcon);
		ImageView image = findViewById(R.id.image);
		View line = findViewById(R.id.line);
		if (drawable != null) {
			// Image
			image.setImageDrawable(drawable);
			// Color
			int colorToUse = attributes.getColor(R.styleable.LabeledValueView_labelIconColor, ContextCompat.getColor(getContext(), R.color.blue_500));
			drawable.setColorFilter(colorToUse, PorterDuff.Mode.MULTIPLY);
			line.setBackgroundColor(colorToUse);
		}
		else {
			line.setBackgroundColor(Color.TRANSPARENT);
			image.setVisibility(GONE);
		}
	}
	
	private void initView(AttributeSet attrs) {
		// Init component
		binding = LabeledValueBinding.inflate(LayoutInflater.from(getContext()));
		// The root must be attached before applyAttributes runs, because findViewById there looks
		// for the image and the line among this view's children.
		this.addView(binding.getRoot());

		// Add styles
		if (attrs == null) return;
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LabeledValueView, 0, 0);
		if (ta == null) return;
		 try {
			 applyAttributes(ta);
         } finally {
             ta.recycle();
         }
	}

	public final void setValue(int intValue) {
		this.setValue(String.valueOf(intValue));
	}

	public final void setValue(String value) {
		binding.value.setText(value);
	}
}
