/*
 * Binds a list of contacts to rows that show a name and phone number, plus either a recommend
 * button or a recommended label, and sends a recommend request when the button is tapped. getView
 * stores each button's row index as its tag. onClick reads that index, calls addRecommended with
 * the contact's phone number, and wraps this adapter's own callback methods so the index reaches
 * onSuccess through the shared curPosition field. A successful reply tagged "addRecommended" sets
 * that contact's flag and refreshes the list, so the row redraws with the label. Each overridden
 * method first forwards to $change when it is set, and otherwise runs its own body.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Contact;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.android.tools.fd.runtime.IncrementalChange;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

public class RecommendAdapter extends BaseAdapter implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    /**
     * When non-null, every method passes its call to this object through _access$dispatch, with a
     * signature string and its arguments boxed in an array, and skips its own body.
     */
    public static IncrementalChange $change;
    private LayoutInflater mInflater;
    /**
     * Held by reference as passed in, so setting the recommend flag on an element in onSuccess
     * also changes the caller's list.
     */
    private List<Contact> list;
    private int orderType = -1;
    private Context context;
    private KVNProgress kvnProgress;
    /**
     * Stays -1 until a request callback sets it just before a successful reply is handled. Only
     * onSuccess reads it.
     */
    private int curPosition = -1;
    /**
     * Limits the hint toast to the first successful recommendation made through this adapter
     * instance.
     */
    private boolean firstRecommen = false;

    public RecommendAdapter(Context context, List<Contact> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public int getCount() {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) $change._access$dispatch("getCount.()I", new Object[]{this})).intValue();
        }
        // A null list counts as zero rows.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        IncrementalChange change = $change;
        if (change != null) {
            return $change._access$dispatch("getItem.(I)Ljava/lang/Object;", new Object[]{this, new Integer(position)});
        }
        if (list != null) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) $change._access$dispatch("getItemId.(I)J", new Object[]{this, new Integer(position)})).longValue();
        }
        // The id is the row index itself, so a contact's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncrementalChange change = $change;
        if (change != null) {
            return (View) $change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;",
                    new Object[]{this, new Integer(position), convertView, parent});
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recommend, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.dot = (TextView) convertView.findViewById(R.id.dot);
            viewHolder.recommended = (TextView) convertView.findViewById(R.id.recommended);
            viewHolder.recommendBtn = (FancyButton) convertView.findViewById(R.id.recommendBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still has the visibility of the contact it showed before, so all three
        // views are reset before this contact's state is applied. Without the reset a row could
        // show both the button and the label.
        viewHolder.recommended.setVisibility(View.GONE);
        viewHolder.recommendBtn.setVisibility(View.GONE);
        viewHolder.dot.setVisibility(View.VISIBLE);
        Contact contact = list.get(position);
        // The dot view is hidden when the display name is null or empty, so such a row shows only
        // the phone number.
        if (TextUtils.isEmpty(contact.getDesplayName())) {
            viewHolder.dot.setVisibility(View.GONE);
        }
        viewHolder.name.setText(contact.getDesplayName());
        viewHolder.phone.setText(contact.getPhoneNum());

        if (!contact.isRecommend()) {
            viewHolder.recommendBtn.setVisibility(View.VISIBLE);
            // Set on every bind because a recycled button would otherwise carry the index of the
            // row it showed before.
            viewHolder.recommendBtn.setTag(position);
            viewHolder.recommendBtn.setOnClickListener(this);
        } else {
            viewHolder.recommended.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) $change._access$dispatch("isEmpty.()Z", new Object[]{this}))
                    .booleanValue();
        }
        // Returns false whatever getCount reports, so a list with zero rows is still not treated
        // as empty.
        return false;
    }

    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            // The tag holds a boxed Integer, which is unboxed here. Each request gets its own
            // callback that keeps the tapped row and sets curPosition to it just before its reply is
            // handled, so two taps before a reply arrives still mark both rows.
            final int position = (int) v.getTag();
            Contact item = list.get(position);
            // A null element sends no request and leaves the row unchanged.
            if (item != null) {
                ZSKuaiCheNetUtils.getInstance().addRecommended(item.getPhoneNum(), new ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack() {
                    @Override
                    public void onStart(String tag) {
                        RecommendAdapter.this.onStart(tag);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading, String tag) {
                        RecommendAdapter.this.onLoading(total, current, isUploading, tag);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo, String tag) {
                        RecommendAdapter.this.onSuccess(responseInfo, tag);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo, NetResult result, String tag) {
                        // Set before delegating because the shared onSuccess reads curPosition
                        // instead of being passed the row index.
                        curPosition = position;
                        RecommendAdapter.this.onSuccess(responseInfo, result, tag);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg, String tag) {
                        RecommendAdapter.this.onFailure(error, msg, tag);
                    }
                });
            }
        }
    }

    /**
     * Caches the row's child views in the row's tag, so findViewById runs only when a row is first
     * inflated and not on every rebind.
     */
    private static class ViewHolder {
        public static IncrementalChange $change;
        public TextView name;
        public TextView phone;
        public TextView dot;
        public TextView recommended;
        public FancyButton recommendBtn;

        public ViewHolder() {
        }
    }

    /**
     * Apart from the dispatch, onStart and onLoading do nothing. The only progress handling is
     * dismissing kvnProgress when a reply or failure arrives.
     */
    @Override
    public void onStart(String tag) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onStart.(Ljava/lang/String;)V", new Object[]{this, tag});
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String tag) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onLoading.(JJZLjava/lang/String;)V", new Object[]{this, new Long(total), new Long(current),
                    new Boolean(isUploading), tag});
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String tag) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Ljava/lang/String;)V", new Object[]{this, responseInfo, tag});
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult result, String tag) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Lcom/brirora/zskuaiche/models/NetResult;Ljava/lang/String;)V", new Object[]{this, responseInfo, result, tag});
        } else {
            // The progress is dismissed in both branches, but the failure reason is shown only
            // when kvnProgress is non-null. With no progress present, a failed result shows
            // nothing to the user.
            if (!result.isSuccess()) {
                if (kvnProgress != null) {
                    kvnProgress.dismiss();
                    KVNProgress.showError(context, result.getReason());
                }
            } else if (kvnProgress != null) {
                kvnProgress.dismiss();
            }
            // The tag selects the request type. Replies with any other tag only dismiss the
            // progress.
            if (TextUtils.equals(tag, "addRecommended")) {
                if (result.isSuccess()) {
                    // curPosition is the row whose request this reply answers. If the list
                    // changed since the tap, a different row is marked.
                    Contact contact = list.get(curPosition);
                    contact.setIsRecommend(true);
                    notifyDataSetChanged();
                    // For example, three successful recommendations show the hint once. A new
                    // adapter instance starts over with the flag false.
                    if(!firstRecommen){
                        firstRecommen = true;
                        ToastUtils.show(context, "推荐号码成功注册才能得到积分", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String tag) {
        IncrementalChange change = $change;
        if (change != null) {
            $change._access$dispatch("onFailure.(Lcom/lidroid/xutils/exception/HttpException;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, error, msg, tag});
        } else if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(context, msg);
        }
    }
}
