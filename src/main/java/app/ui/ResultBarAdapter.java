package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.BarChartView;

import app.binding.BarChartBinding;
import cz.calbetix.test.evaluation.EvaluationService;
import cz.calbetix.test.evaluation.GroupEvaluation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom adapter to bind data to bar chart views.
 */
public final class ResultBarAdapter extends BaseAdapter {
    
    private final Activity activity;
    private final List<GroupEvaluation> data;
    
    /**
     * Largest score in data, used as the common scale for every bar; stays 0 for an empty list or
     * when no score is above 0.
     */
    private float maxScore;
    
    
    /**
     * Constructs an adapter instance with the given activity
     * and a list of scores to be displayed on {@link BarChartView}.
     *
     * @param activity The activity to create expanded views from.
     * @param data     A list of scores constructing raw data for the chart view.
     */
    public ResultBarAdapter(
        Activity activity,
        List<GroupEvaluation> data
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");
        
        this.activity = activity;
        this.data = data;
        
        // Computed once; later changes to the list do not update maxScore.
        for (final GroupEvaluation entry : data) {
            float score = entry.getMaxPoints();
            
            // Only scores above 0 raise the maximum; with scores 4, 9, 7 it becomes 9.
            if (score > maxScore) {
                maxScore = score;
            }
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        
        View vi = convertView;
        
        /* If no view given, inflate a new one. */
        if (vi == null) {
            vi = LayoutInflater.from(activity)
                .inflate(R.layout.group_result, null);
        }
        
        // Binding again on a recycled view is needed because no holder is kept in the tag.
        final BarChartBinding binding = BarChartBinding.bind(vi);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(vi)");
        
        final GroupEvaluation entry = data.get(position);
        // One color drives the bar, the value text and stays consistent per entry.
        final int color = EvaluationService.getResultColor(activity, entry.isSuccess(), false);
        
        // Passing maxScore gives all bars the same scale so their heights are comparable.
        binding.barChart.setDataAnimate(new BarChartView.BarData(entry.getPoints(), 
            entry.getRequired(), entry.getMaxPoints(), maxScore, color));
        
        binding.chartValue.setTextColor(color);
        binding.chartValue.setText(String.valueOf(entry.getPoints()));
        binding.chartTitle.setText(entry.getGroup().getName());
        
        Intrinsics.checkNotNullExpressionValue(vi, "vi");
        
        return vi;
    }
    
}
