/*
 * Feeds a list view with one row per Comment, showing its rating, text, route and creation time.
 * Rows are inflated once and then reused, with a ViewHolder kept in each row's tag so refilling a
 * row needs no view lookups.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Comment;

import java.util.List;

/**
 * 评价列表：评分、评价内容、路线、时间
 */
public class EvaluateAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Comment> list;

    public EvaluateAdapter(Context context, List<Comment> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so no rows are requested from getItem or getView.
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
        ViewHolder holder;
        // A fresh row is inflated, its four child views are looked up once, and the holder is
        // stored as the tag; a recycled row brings its holder back through getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_evaluate, null);
            holder = new ViewHolder();
            holder.level = (RatingBar) convertView.findViewById(R.id.rb_level);
            holder.comment = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.route = (TextView) convertView.findViewById(R.id.tv_route);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comment comment = list.get(position);
        holder.level.setRating(comment.getLevel());
        holder.comment.setText(comment.getComment());
        // The route reads as the from city, a spaced dash, then the to city; a null city prints as
        // the word null through string concatenation.
        holder.route.setText(comment.getFrom_city() + " - " + comment.getTo_city());
        holder.time.setText(comment.getCreate_time());
        return convertView;
    }

    private static class ViewHolder {
        RatingBar level;
        TextView comment;
        TextView route;
        TextView time;
    }
}
