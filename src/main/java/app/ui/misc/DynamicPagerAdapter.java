/*
 * Gives ViewPager2 one fragment per dynamic in the list. Each fragment receives its item as JSON
 * plus its position. Page ids are the dynamicId strings parsed as longs; getItemId and
 * containsItem must agree so the pager can keep or drop saved fragment state when the list
 * changes.
 */
package app.ui.misc;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model.DynamicItem;

import com.alibaba.fastjson.JSON;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

/**
 * 动态页面适配器，以动态 id 作为页面 id
 * 注意事项：containsItem 使用遍历查找，数据量大时效率较低
 */
public class DynamicPagerAdapter extends FragmentStateAdapter {
   public List<DynamicItem> dynamics;

    public DynamicPagerAdapter(List<DynamicItem> dynamics, Fragment fragment) {
        super(fragment);
        fragment.getActivity();
        this.dynamics = dynamics;

    }

    @Override
    public boolean containsItem(long itemId) {
        boolean has = false;
        // Scans the whole list, parsing each id in turn. Any dynamicId that is not a decimal long
        // throws NumberFormatException, here and in getItemId.
        for (int i = 0; i < dynamics.size(); i++) {
            long id = Long.parseLong(dynamics.get(i).dynamicId);
            if (id == itemId) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Each page is a VideoMomentIndexFragment, which reads its dynamic (as JSON) and its page
     * position from the arguments.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        VideoMomentIndexFragment fragment = new VideoMomentIndexFragment();
        Bundle arguments = new Bundle();
        // The page gets a JSON snapshot, so later edits to the list item do not reach a fragment
        // that already exists.
        arguments.putString("dynamicsEntity", JSON.toJSONString(dynamics.get(position)));
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    @Override
    public long getItemId(int position) {
        return Long.parseLong(dynamics.get(position).dynamicId);
    }
}
