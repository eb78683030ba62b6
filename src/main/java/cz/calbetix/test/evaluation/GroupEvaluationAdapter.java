/*
 * Feeds a list of group results to a list view, one row per group, each showing a bar chart, the
 * points in the result color and the group name. The constructor finds the largest group maximum
 * once, and every row passes it to its bar so all bars share one scale value.
 */
package cz.calbetix.test.evaluation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cz.calbetix.test.R;
import cz.calbetix.test.view.BarChartView;

import java.util.List;

public class GroupEvaluationAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;

    private Activity activity;
    private List<GroupEvaluation> data;
    /**
     * Largest maxPoints among all groups. For example, maxima 10, 25 and 15 give 25. An empty list
     * leaves it at 0.
     */
    private float totalMax = 0;

    public GroupEvaluationAdapter(Activity activity, List<GroupEvaluation> data) {
        this.activity = activity;
        this.data = data;

        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Computed only once here, so changes made to the list later are not reflected in
        // totalMax.
        for (GroupEvaluation eval : data) {
            if (eval.getMaxPoints() > totalMax) {
                totalMax = eval.getMaxPoints();
            }
        }
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself rather than the GroupEvaluation, so callers that need the data
     * must index into the list.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are rebound in full below, so no state from a previous group remains.
        final View vi = convertView == null ? inflater.inflate(R.layout.group_result, null) : convertView;
        final GroupEvaluation eval = data.get(position);
        // Passing adHoc false means the color depends only on whether the group met its minimum.
        @ColorInt int color = EvaluationService.getResultColor(activity, eval.isSuccess(), false);
        final BarChartView chartView = vi.findViewById(R.id.barChart);
        chartView.setDataAnimate(new BarChartView.BarData(
                eval.getPoints(),
                eval.getRequired(),
                eval.getMaxPoints(),
                totalMax,
                color)
        );

        TextView chartLabel = vi.findViewById(R.id.chartValue);
        chartLabel.setTextColor(color);
        chartLabel.setText(Integer.toString(eval.getPoints()));

        TextView chartTitle = vi.findViewById(R.id.chartTitle);
        chartTitle.setText(eval.getGroup().getName());
        return vi;
    }
}
