/*
 * Pages through App's question list with one fragment per question. Each page is a new instance of
 * the fragment class given to the constructor, with its position passed as an argument. The page
 * count is read from App on every call.
 */
package cz.calbetix.test.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.calbetix.test.app.App;
import cz.calbetix.test.fragment.QuestionFragment;

public class QuestionPageAdapter extends FragmentStatePagerAdapter {
    private Context ctx;
    private Class<? extends Fragment> fragmentClass;

    public QuestionPageAdapter(FragmentManager fm, Context ctx, Class<? extends Fragment> fragmentClass) {
        super(fm);
        this.ctx = ctx;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(QuestionFragment.POSITION_KEY, position);
        // The class is instantiated by name with the bundle as its arguments, so it needs a public
        // no-argument constructor and reads its position from POSITION_KEY.
        return Fragment.instantiate(ctx, fragmentClass.getName(), bundle);
    }

    @Override
    public int getCount() {
        return App.getInstance().getQuestions().size();
    }
}
