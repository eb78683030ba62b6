/*
 * Binds quiz questions to list rows: each row shows the numbered question, up to five options
 * marked for correctness and the user's choice, an image, and optionally a result label. When a
 * search query is given, the constructor builds a regex once, and matches of it are highlighted in
 * the question and option texts, allowing a combining diacritic after each query character. Views
 * are reused, so each bind resets the visibility of the options and the label.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.SearchActivity;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.QuestionImageLoader;

import app.binding.QuestionBinding;
import app.test.summary.ScoreTracker;
import app.helper.ThemeHelper;

import java.text.Normalizer;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuestionListAdapter extends BaseAdapter {
    
    private final Activity activity;
    private final List<Question> questions;
    /**
     * When true, each row shows a label text and background colour taken from the question's group
     * type.
     */
    private final boolean showResults;
    /**
     * Null when no query was given, which makes highlightText return the text unchanged.
     */
    private final String highlightPattern;
    
    
    /**
     * Constructs an adapter instance with the given activity
     * and a list of questions to be displayed in a list.
     *
     * @param activity    The activity to create expanded views from.
     * @param questions   A list of questions to be displayed on list.
     * @param showResults Indicates if results to be displayed.
     */
    public QuestionListAdapter(Activity activity, List<Question> questions, boolean showResults, 
                               String highlightQuery) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(questions, "data");
        
        this.activity = activity;
        this.questions = questions;
        this.showResults = showResults;
        
        this.highlightPattern = buildHighlightPattern(highlightQuery);
    }
    
    
    private int getGroupColor(GroupType groupType) {
        int colorAttr;
        
        // Group types other than the three listed fall back to the empty-chart colour; a null
        // value throws NullPointerException from the switch.
        switch (groupType) {
            case CORRECT:
                colorAttr = R.attr.colorChartSuccess;
                
                break;
            case NOT_SURE:
                colorAttr = R.attr.colorChartNotSure;
                
                break;
            case INCORRECT:
                colorAttr = R.attr.colorChartFail;
                
                break;
            default:
                colorAttr = R.attr.colorChartEmpty;
        }
        
        // Resolves the attribute against the activity's theme, so the colours follow the current
        // theme.
        return ThemeHelper.instance.resolveThemeAttribute(activity, colorAttr);
    }
    
    /**
     * Returns a string resource id, mapped like getGroupColor, with unknown as the fallback.
     */
    private int getGroupLabel(GroupType groupType) {
        int labelRes;
        
        switch (groupType) {
            case CORRECT:
                labelRes = R.string.i_know;
                
                break;
            case NOT_SURE:
                labelRes = R.string.not_sure;
                
                break;
            case INCORRECT:
                labelRes = R.string.wrong;
                
                break;
            default:
                labelRes = R.string.unknown;
        }
        
        return labelRes;
    }
    
    private CharSequence highlightText(final String text) {
        if (highlightPattern == null) {
            return text;
        }
        
        // Decomposing to NFKD splits accented letters into a base letter plus a combining mark,
        // which the pattern can match; after the tags are inserted, the text is recomposed to NFKC
        // and parsed as HTML. Example: query cafe against Café gives Cafe plus U+0301, the whole
        // run is matched, and the result is <u><b>Café</b></u>.
        final String normalizedQuery =
            Normalizer.normalize(text, Normalizer.Form.NFKD);
        
        return Html.fromHtml(Normalizer.normalize(normalizedQuery
            .replaceAll(highlightPattern, "<u><b>$0</b></u>"), Normalizer.Form.NFKC));
    }
    
    
    private String buildHighlightPattern(String highlightQuery) {
        // A null query means no highlighting.
        if (highlightQuery == null) {
            return null;
        }
        
        // The query first goes through stripDiacritics, and its characters are then matched as
        // written.
        final String normalizedQuery =
            SearchActivity.Companion.stripDiacritics(highlightQuery);
        final int length = normalizedQuery.length();
        
        /* Build up pattern stream. */
        String pattern = "(?i)";
        
        // Example: query a+ builds
        // (?i)a\p{InCombiningDiacriticalMarks}?\+\p{InCombiningDiacriticalMarks}?, which matches
        // case-insensitively with an optional mark after each character.
        for (int i = 0; i < length; i++) {
            final char c = normalizedQuery.charAt(i);
            
            /* Escape regex characters. */
            if (StringsKt.indexOf("\\^${}[]().*+?|<>-&", c, 0, false) >= 0) {
                // The backslash makes the following character literal, so each listed character in
                // the query matches itself.
                pattern += "\\";
            }
            
            pattern += (c + "\\p{InCombiningDiacriticalMarks}?");
        }
        
        return pattern;
    }
    
    
    /**
     * Example with correct answer b and chosen answer c: B is bold with the check mark in the
     * primary colour, and C is plain and red; had the user chosen b, B would be bold and green.
     */
    private void bindOption(TextView textView, String text, boolean selected, boolean colorize) {
        // A null option text hides its view; the other path makes the view visible again, because
        // a recycled row may have hidden it.
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            if (selected) {
                // The check mark marks the correct option.
                textView.setText(highlightText(" \u2022 " + text + " \u2713 "));
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setText(highlightText(" \u2022 " + text));
                textView.setTypeface(null, Typeface.NORMAL);
            }
            
            final ThemeHelper themeHelper = ThemeHelper.instance;
            
            int color;
            
            // The chosen option goes green when it is the correct one and red otherwise; the others
            // use the primary text color.
            if (colorize) {
                color = themeHelper
                    .resolveThemeAttribute(activity, selected
                        ? R.attr.colorChartSuccess 
                        : R.attr.colorChartFail);
            } else {
                color = themeHelper
                    .resolveThemeAttribute(activity, android.R.attr.textColorPrimary);
            }
            
            textView.setTextColor(color);
            textView.setVisibility(View.VISIBLE);
        }
    }
    
    
    @Override
    public Integer getItem(int position) {
        return position;
    }
    
    @Override
    public int getCount() {
        return questions.size();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        
        // Recycled rows keep their old content, so every part below is set again on each call.
        View vi = convertView;
        
        /* If no view given, inflate a new one. */
        if (vi == null) {
            vi = LayoutInflater.from(activity)
                .inflate(R.layout.question_list_item, null);
        }
        
        final QuestionBinding binding = QuestionBinding
            .bind(vi);
        
        Intrinsics.checkNotNullExpressionValue(binding, "bind(vi)");
        
        final Question entry = questions.get(position);
        
        /* Store questionId into view tag. */
        vi.setTag(entry.getNumber());
        
        // Numbering is one-based: position 0 shows as "1. " followed by the question text,
        // highlighted like the options.
        binding.question.setText(highlightText((position + 1) + ". " + entry.getQuestion()));
        
        // The first flag marks the correct option, the second colours the user's answer by whether
        // it is correct.
        bindOption(binding.optionA, entry.getA(),
            "a".equals(entry.getCorrectAnswer()),
            "a".equals(entry.getChosenAnswer()));
        
        bindOption(binding.optionB, entry.getB(),
            "b".equals(entry.getCorrectAnswer()),
            "b".equals(entry.getChosenAnswer()));
        
        bindOption(binding.optionC, entry.getC(),
            "c".equals(entry.getCorrectAnswer()),
            "c".equals(entry.getChosenAnswer()));
        
        bindOption(binding.optionD, entry.getD(),
            "d".equals(entry.getCorrectAnswer()),
            "d".equals(entry.getChosenAnswer()));
        
        bindOption(binding.optionE, entry.getE(),
            "e".equals(entry.getCorrectAnswer()),
            "e".equals(entry.getChosenAnswer()));
        
        QuestionImageLoader.showQuestionImage(activity, binding.image, entry);
        
        // The label text and background both come from the single group type ScoreTracker returns
        // for the question number, so they stay consistent.
        if (showResults) {
            binding.label.setVisibility(View.VISIBLE);
            
            final GroupType groupType = ScoreTracker.instance
                .getGroupType(entry.getNumber());
            
            binding.label.setText(getGroupLabel(groupType));
            binding.label.setBackgroundColor(getGroupColor(groupType));
        } else {
            binding.label.setVisibility(View.GONE);
        }
        
        Intrinsics.checkNotNullExpressionValue(vi, "vi");
        
        return vi;
    }
    
}
