/*
 * Renders a single row of QuestionListAdapter for a two-option question whose correct answer is b.
 * It then checks the colours and the check mark given to the chosen option and to the correct
 * option.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.helper.ThemeHelper;
import cz.calbetix.autotest.R;
import cz.calbetix.test.model.Question;

@RunWith(RobolectricTestRunner.class)
public class QuestionListAdapterTest {

	private View row(String chosen) {
		// Uses a fresh activity for each row, themed with AppTheme, so the theme attributes that
		// colour the options resolve.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setTheme(R.style.AppTheme);
		Question question = new Question();
		question.setNumber("01");
		question.setQuestion("Otázka");
		question.setA("první");
		question.setB("druhá");
		question.setCorrectAnswer("b");
		question.setChosenAnswer(chosen);
		// A null convertView makes getView build a new row inside a throwaway FrameLayout parent.
		return new QuestionListAdapter(activity, Collections.singletonList(question), false, null)
				.getView(0, null, new FrameLayout(activity));
	}

	private int color(View row, int attr) {
		// Resolves the colour attribute against the row's own context, so the expected and actual
		// colours come from the same theme.
		return ThemeHelper.instance.resolveThemeAttribute(row.getContext(), attr);
	}

	@Test
	public void wrongChoiceIsRedAndCorrectOptionGetsTheCheck() {
		View row = row("a");
		TextView a = row.findViewById(R.id.optionA);
		TextView b = row.findViewById(R.id.optionB);
		assertEquals(color(row, R.attr.colorChartFail), a.getCurrentTextColor());
		assertFalse(a.getText().toString().contains("\u2713"));
		assertTrue(b.getText().toString().contains("\u2713"));
		assertEquals(color(row, android.R.attr.textColorPrimary), b.getCurrentTextColor());
	}

	@Test
	public void correctChoiceIsGreen() {
		TextView b = row("b").findViewById(R.id.optionB);
		assertEquals(color(b, R.attr.colorChartSuccess), b.getCurrentTextColor());
	}
}
