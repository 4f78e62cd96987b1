/*
 * Fills a grid with one cell per Place, showing its area name and marking the cell whose Place
 * reports itself selected. Cells are reused, and each bind sets both colours, so a reused cell
 * never keeps the look of the one it showed before.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Place;

import java.util.List;

/**
 * 城市表格：每格一个城市名，Place.isSeslected() 的一格显示为选中。
 */
public class SelectPlaceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Place> list;

    public SelectPlaceAdapter(Context context, List<Place> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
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
        // There is no holder here, so the name view is looked up on every bind.
        TextView name = (TextView) convertView.findViewById(R.id.name);
        Place place = list.get(position);
        name.setText(place.getAreaname());
        boolean selected = place.isSeslected();
        // Selected cells get the main button colour behind white text; all others are white with
        // black text.
        name.setSelected(selected);
        name.setBackgroundColor(convertView.getResources().getColor(selected ? R.color.main_btn_normal : R.color.whiteColor));
        name.setTextColor(convertView.getResources().getColor(selected ? R.color.whiteColor : R.color.blackColor));
        return convertView;
    }
}
