/*
 * Renders each question of a list as a numbered text with up to five answer options (a to e), its
 * image and an optional coach label. Options are styled from the correct and chosen answer
 * letters. When a search term is given, the constructor turns it once into a case-insensitive
 * regex that allows a combining diacritical mark after every character. Each text then goes
 * through highlight, which decomposes it so accented letters split into base letter plus mark,
 * wraps every match in underline and bold tags, recomposes it and parses the result as HTML.
 */
package cz.calbetix.test.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cz.calbetix.test.R;
import cz.calbetix.test.activity.SearchActivity;
import cz.calbetix.test.coach.CoachService;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.QuestionImageLoader;
import cz.calbetix.test.util.ThemeUtil;

import java.text.Normalizer;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter {
    /**
     * Appended after the text of the correct option, as a spaced check mark.
     */
    private static final String SPACED_CHECK = " \u2713 ";
    /**
     * Prefixed to every option's text, as a spaced bullet.
     */
    private static final String SPACED_BULLET = " \u2022 ";

    private Activity activity;
    private List<Question> data;
    private final boolean showLabel;
    private final String highlight;
    private LayoutInflater inflater = null;

    public QuestionListAdapter(Activity activity, List<Question> data, boolean showLabel) {
        this(activity, data, showLabel, null);
    }

    public QuestionListAdapter(Activity activity, List<Question> data, boolean showLabel, String highlight) {
        this.activity = activity;
        this.data = data;
        this.showLabel = showLabel;
        this.highlight = prepareForHighlight(highlight);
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
            view = inflater.inflate(R.layout.question_list_item, null);
        }

        final ImageView image = (ImageView) view.findViewById(R.id.image);
        final TextView question = (TextView) view.findViewById(R.id.question);
        final TextView optionA = (TextView) view.findViewById(R.id.optionA);
        final TextView optionB = (TextView) view.findViewById(R.id.optionB);
        final TextView optionC = (TextView) view.findViewById(R.id.optionC);
        final TextView optionD = (TextView) view.findViewById(R.id.optionD);
        final TextView optionE = (TextView) view.findViewById(R.id.optionE);
        final TextView label = (TextView) view.findViewById(R.id.label);

        Question item = data.get(position);
        // The row's tag is the question number rather than its list position, so a click handler
        // gets the question identity even in a filtered list.
        view.setTag(item.getNumber());

        // Numbering follows list position, so position 0 shows "1. "; the number is part of the
        // highlighted text, so a numeric search term can match it.
        question.setText(highlight((position+1) + ". " + item.getQuestion()));
        setOption(optionA, item.getA(), "a".equals(item.getCorrectAnswer()), "a".equals(item.getChosenAnswer()));
        setOption(optionB, item.getB(), "b".equals(item.getCorrectAnswer()), "b".equals(item.getChosenAnswer()));
        setOption(optionC, item.getC(), "c".equals(item.getCorrectAnswer()), "c".equals(item.getChosenAnswer()));
        setOption(optionD, item.getD(), "d".equals(item.getCorrectAnswer()), "d".equals(item.getChosenAnswer()));
        setOption(optionE, item.getE(), "e".equals(item.getCorrectAnswer()), "e".equals(item.getChosenAnswer()));
        QuestionImageLoader.showQuestionImage(activity, image, item);

        if (showLabel) {
            label.setVisibility(View.VISIBLE);
            // The label's group type is looked up by the question number, and both the text and
            // the color are chosen from it.
            GroupType groupType = CoachService.getGroupTypeByScore(item.getNumber());
            label.setText(getLabelTextByType(groupType));
            label.setBackgroundColor(getLabelColorByType(groupType));
        } else {
            label.setVisibility(View.GONE);
        }

        return view;
    }

    @ColorInt
    private int getLabelColorByType(GroupType groupType) {
        // Any group type other than the three named ones falls back to the empty-chart color.
        switch (groupType) {
            case CORRECT:
                return ThemeUtil.INSTANCE.getColor(activity, R.attr.colorChartSuccess);
            case NOT_SURE:
                return ThemeUtil.INSTANCE.getColor(activity, R.attr.colorChartNotSure);
            case INCORRECT:
                return ThemeUtil.INSTANCE.getColor(activity, R.attr.colorChartFail);
            default:
                return ThemeUtil.INSTANCE.getColor(activity, R.attr.colorChartEmpty);
        }
    }

    private int getLabelTextByType(GroupType groupType) {
        switch (groupType) {
            case CORRECT:
                return R.string.i_know;
            case NOT_SURE:
                return R.string.not_sure;
            case INCORRECT:
                return R.string.wrong;
            default:
                return R.string.unknown;
        }
    }

    /**
     * A null value hides the option; every other path sets text, typeface, color and visibility so
     * a reused row keeps nothing from its last question. The correct option is shown bold with a
     * check. Only the chosen option is colored: with success when it is correct and fail when it
     * is not, so an unchosen correct option stays in the primary color.
     */
    private void setOption(TextView target, String value, boolean isCorrect, boolean isChosen) {
        if (value == null) {
            target.setVisibility(View.GONE);
            return;
        }

        if (isCorrect) {
            target.setText(highlight(SPACED_BULLET + value + SPACED_CHECK));
            target.setTypeface(null, Typeface.BOLD);
        } else {
            target.setText(highlight(SPACED_BULLET + value));
            target.setTypeface(null, Typeface.NORMAL);
        }

        if (isChosen) {
            int colorAttr = isCorrect ? R.attr.colorChartSuccess : R.attr.colorChartFail;
            target.setTextColor(ThemeUtil.INSTANCE.getColor(activity, colorAttr));
        } else {
            target.setTextColor(ThemeUtil.INSTANCE.getColor(activity, android.R.attr.textColorPrimary));
        }

        target.setVisibility(View.VISIBLE);
    }

    private CharSequence highlight(String text) {
        // Without a search term, the plain string is returned and no HTML parsing takes place.
        if (highlight == null) {
            return text;
        }

        // After NFKD, an accented letter such as an acute "e" becomes "e" followed by a combining
        // acute, which the per-character pattern can match with or without its mark.
        text = Normalizer.normalize(text, Normalizer.Form.NFKD);
        // $0 reinserts the whole match, including any mark after its last letter, so tags never
        // split a letter from its mark.
        text = text.replaceAll(highlight, "<u><b>$0</b></u>");
        text = Normalizer.normalize(text, Normalizer.Form.NFKC);

        return Html.fromHtml(text);
    }

    @Nullable
    private String prepareForHighlight(@Nullable String pattern) {
        if (pattern == null) {
            return null;
        }

        pattern = SearchActivity.Companion.stripDiacritics(pattern);

        // (?i) makes the match case-insensitive. An empty term leaves only this prefix, which
        // matches the empty string at every position.
        String patternFuzzy = "(?i)";

        for (int i = 0; i < pattern.length(); ++i) {
            char c = pattern.charAt(i);

            // Characters with regex meaning, plus <, >, - and &, get a backslash so they match
            // literally.
            if ("\\^${}[]().*+?|<>-&".indexOf(c) > -1) {
                patternFuzzy += "\\";
            }

            // For the term "ab", the result is
            // "(?i)a\p{InCombiningDiacriticalMarks}?b\p{InCombiningDiacriticalMarks}?".
            patternFuzzy += c + "\\p{InCombiningDiacriticalMarks}?";
        }

        return patternFuzzy;
    }
}
