/*
 * Fills a grid with one cell per province name, reusing the place cell layout. Only the cell whose
 * text is exactly 全国 can look selected, and only while isNation is true. Each bind sets both
 * colours, so reused cells carry nothing over.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirora.zskuaiche.R;

import java.util.List;

/**
 * 省份表格：每格一个省名；setIsNation(true) 时“全国”一格显示为选中。
 */
public class SelectProvinceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> list;
    /**
     * Stays false until setIsNation is called, so by default no cell is selected.
     */
    private boolean isNation;

    public SelectProvinceAdapter(Context context, List<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * The flag is read only in getView, so visible cells change only after the list redraws, for
     * example on notifyDataSetChanged.
     */
    public void setIsNation(boolean isNation) {
        this.isNation = isNation;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_place, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        String province = list.get(position);
        name.setText(province);
        // Calling equals on the literal keeps a null province from throwing.
        boolean selected = isNation && "全国".equals(province);
        name.setSelected(selected);
        name.setBackgroundColor(convertView.getResources().getColor(selected ? R.color.main_btn_normal : R.color.whiteColor));
        name.setTextColor(convertView.getResources().getColor(selected ? R.color.whiteColor : R.color.blackColor));
        return convertView;
    }
}
