/*
 * Lists point-shop goods in an Android list view, one row per ScoreShop item with photo, name,
 * price and a points button. getView fills or recycles rows through a ViewHolder and hooks each
 * points button to a click handler. At click time the handler compares the item's points cost with
 * the session user's points: too few shows a warning dialog through showWarnDialog, enough opens
 * ScoreShopAddressActivity with the item attached. Each method first checks the shared static
 * $change hook and, when it is set, hands the whole call to it.
 */
package com.brirora.zskuaiche.views.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.activies.ScoreShopAddressActivity;
import com.brirora.zskuaiche.models.ScoreShop;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.UriUtils;
import com.android.tools.fd.runtime.IncrementalChange;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class ScoreShopAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * When non-null, every method passes its signature string and arguments to _access$dispatch
     * and returns that result instead of running its own body.
     */
    public static IncrementalChange $change;

    AlertDialog alertDialog;
    /**
     * Overwritten with the current row's item on each getView call, then read back in that same
     * call for the name and price.
     */
    private ScoreShop scoreShop;
    private Integer curPosition = 0;
    Context context;
    private LayoutInflater mInflater;
    List<ScoreShop> list;

    public ScoreShopAdapter(Context context, List<ScoreShop> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        IncrementalChange change = $change;
        int count;
        if (change != null) {
            count = ((Number) change._access$dispatch("getCount.()I", this)).intValue();
        }
        else if (this.list != null)
        {
            count = list.size();
        }
        else
        {
            count = 0;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        IncrementalChange change = $change;
        Object item;
        if (change != null)
        {
            item = change._access$dispatch("getItem.(I)Ljava/lang/Object;", this, Integer.valueOf(position));
        }
        else if (this.list != null)
        {
            item = this.list.get(position);
        }
        else
        {
            item = null;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        IncrementalChange change = $change;
        long id;
        if (change != null)
        {
            id = ((Number) change._access$dispatch("getItemId.(I)J", this, Integer.valueOf(position))).longValue();
        }
        else
        {
            // The id is just the position, so an item's id changes if the list is reordered.
            id = position;
        }

        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IncrementalChange change = $change;
        View view;
        if (change != null)
        {
            view = (View) change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", this, Integer.valueOf(position), convertView, parent);
        }
        else
        {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; the holder is stored as the
            // tag so reused rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_scoreshop, null);
                holder = new ViewHolder();
                holder.score = ((Button)convertView.findViewById(R.id.bt_score));
                holder.scorePhoto = ((SimpleDraweeView)convertView.findViewById(R.id.score_photo));
                holder.goodsName = ((TextView)convertView.findViewById(R.id.goodsName));
                holder.goodsPrice = ((TextView)convertView.findViewById(R.id.goodsPrice));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //  设置积分场景显示
            scoreShop = list.get(position);
            holder.score.setText(list.get(position).getTotal_score() + "分");
            // The listener keeps the final position and reads the list again at click time, so it
            // acts on whatever item sits at that index when clicked.
            holder.score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goodScore = list.get(position).getTotal_score();
                    float userScore = Session.getInstance(context).getUser().getScore();
                    LogUtils.i("goodScore:" + goodScore + ",userScore:" + userScore + ",curPosition:" + position);
                    // Example: a total_score of "500" with a user score of 320.0 gives 320 < 500
                    // and shows the warning; a score of 600 opens the address screen. A
                    // total_score that is not numeric makes parseFloat throw
                    // NumberFormatException.
                    if (userScore < Float.parseFloat(goodScore)) {
                        showWarnDialog("积分不够");
                    } else {
                        Intent intent = new Intent(context,ScoreShopAddressActivity.class);
                        // The cast requires the list item to be Parcelable; the target activity
                        // reads it back under the "goods" key.
                        intent.putExtra("goods",(Parcelable) list.get(position));
                        context.startActivity(intent);
                    }
                }
            });
            //  设置图片
            String url = list.get(position).getGoods_img();
            // The stored image path goes through UriUtils to become a full web URL before it is
            // parsed for the image view.
            url = UriUtils.getInstance().getWebUrl(url);
            Uri uri = Uri.parse(url);
            LogUtils.i("img:" + url);
            holder.scorePhoto.setImageURI(uri);
            holder.goodsName.setText(scoreShop.getGoods_name());
            holder.goodsPrice.setText(scoreShop.getMarket_price());
            view = convertView;
        }
        return  view;
    }


    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null)
        {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
        }
        else {
            // The bt_score case does nothing; button clicks are handled by the per-row listener
            // set in getView.
            switch (v.getId()) {
                case R.id.bt_score:
                    break;

            }
        }

    }

    final void showWarnDialog(String text)
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            change._access$dispatch("showWarnDialog.(Ljava/lang/String;)V", this, text);
        }
        else
        {
            // Builds a new dialog on each call from the warning layout, which supplies the message
            // text and a single button.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_warning, null);
            TextView tvContent = (TextView) view.findViewById(R.id.dialog_tv);
            Button btnOk = (Button) view.findViewById(R.id.dialog_btn);
            builder.setView(view);
            // The dialog is kept in a field so the button listener can dismiss it; a later call
            // replaces it with the newer dialog.
            alertDialog = builder.create();


            tvContent.setText(text);
            btnOk.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }
    /**
     * Caches a row's child views so a recycled row can be refilled without looking them up again.
     */
    private static class ViewHolder {
        public static IncrementalChange $change;

        public TextView goodsName;
        public TextView goodsPrice;
        public Button score;
        public SimpleDraweeView scorePhoto;
    }


}
