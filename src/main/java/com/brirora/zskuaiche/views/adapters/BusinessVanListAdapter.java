/*
 * Binds a list of Van records to list rows that show name, phone, vehicle type, model, number,
 * city and a star rating, with buttons to use or delete that vehicle. getView reuses rows through
 * a ViewHolder kept in the row tag. The use button starts BusinessUseCarActivity with the chosen
 * Van. The delete button asks for confirmation, sends a delete request and records the row in
 * deletePosition, and onSuccess removes that row once the server reports success. Each method
 * first hands its call to $change when that field is set, and runs its own body only otherwise.
 */
package com.brirora.zskuaiche.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.activies.BusinessUseCarActivity;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Van;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

public class BusinessVanListAdapter extends BaseAdapter implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
	/**
	 * When set, every method of the class passes its arguments to this object, and non-void
	 * methods return what it gives instead of running their own code.
	 */
	public static transient IncrementalChange $change;
	Context context;// 设置上下文
	private LayoutInflater mInflater;
	List<Van> list;// 存储车辆列表
	/**
	 * Holds the Van most recently bound in getView and is overwritten for each row, so the click
	 * handlers read list.get(position) instead of this field.
	 */
	private Van van;
	/**
	 * Set when the user confirms a delete and read in onSuccess to pick the entry to remove; being
	 * a single int, it tracks one pending delete at a time.
	 */
	int deletePosition;// 要删除的条目

	// 构造函数
	public BusinessVanListAdapter(Context context, List<Van> list) {
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = context;
			args[2] = list;
			change._access$dispatch(
					"init$args.([Ljava/lang/Object;Landroid/content/Context;Ljava/util/List;)Ljava/lang/Object;", args);
			context = (Context) args[1];
			list = (List<Van>) args[2];
		}
		// When the dispatch object is present it performs the construction body itself, so the
		// fields below are left unset here.
		if (change != null) {
			change._access$dispatch(
					"init$body.(Lcom/brirora/zskuaiche/views/adapters/BusinessVanListAdapter;Landroid/content/Context;Ljava/util/List;)V",
					new Object[] { this, context, list });
			return;
		}

		this.context = context;
		// The inflater is created once and reused for every new row in getView.
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		IncrementalChange change = $change;
		if (change != null) {
			return ((Number) change._access$dispatch("getCount.()I", new Object[] { this }))
					.intValue();
		}

		// A null list counts as empty, giving 0 rows instead of a NullPointerException.
		int count = 0;
		if (this.list != null) {
			count = this.list.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		IncrementalChange change = $change;
		if (change != null) {
			return change._access$dispatch("getItem.(I)Ljava/lang/Object;",
					new Object[] { this, Integer.valueOf(position) });
		}

		// A null list yields null, but a position outside a non-null list still throws from
		// List.get.
		if (this.list != null) {
			return this.list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		IncrementalChange change = $change;
		if (change != null) {
			return ((Number) change._access$dispatch("getItemId.(I)J",
					new Object[] { this, Integer.valueOf(position) })).longValue();
		}
		// The row position serves as the id, so ids shift when an earlier item is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		IncrementalChange change = $change;

		if (change != null) {
			return (View) change._access$dispatch(
					"getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;",
					new Object[] { this, Integer.valueOf(position), convertView, parent });
		}
	    ViewHolder holder = null;
        // Only a fresh row is inflated and searched for its child views; a recycled row brings its
        // ViewHolder back through getTag, which skips the findViewById calls.
        if (convertView == null) {

        	convertView=mInflater.inflate(R.layout.item_familiarcar, null);		// 获取相应的组件
    		holder=new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phoneNum);
            holder. car_type= (TextView) convertView.findViewById(R.id.car_type);
            holder. car_model= (TextView) convertView.findViewById(R.id.car_model);
            holder.car_number= (TextView) convertView.findViewById(R.id.car_number);
            holder.city = (TextView) convertView.findViewById(R.id.tv_city);
            holder.level = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.useCar=(Button)convertView.findViewById(R.id.useCar);
            holder.deleteCar=(Button)convertView.findViewById(R.id.deleteCar);
            convertView.setTag(holder);
        }else{
        	holder=(ViewHolder) convertView.getTag();
        }	      

			van = list.get(position);
			// 填充获取的数据
			holder.name.setText(van.getName());
			holder.phone.setText(van.getPhone());
			holder. car_type.setText(van.getCar_type());
            holder. car_model.setText(van.getCar_model());
            holder.car_number.setText(van.getCar_number());
            holder.city.setText(van.getCity());
			String ratingLevel= van.getLevel();
            // The level string must parse as a number, for example "4.5" shows four and a half
            // stars; null or non-numeric text makes parseFloat throw.
            holder.level.setRating(Float.parseFloat(ratingLevel));
            // Listeners are set again on every bind, so a recycled row acts on its new position,
            // which the final parameter captures.
            holder.useCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
						Intent intent = new Intent(context, BusinessUseCarActivity.class);
						// The whole Van is passed under the key selectCarType, so it must be
						// Serializable or Parcelable for putExtra to accept it.
						intent.putExtra("selectCarType", list.get(position));
						context.startActivity(intent);
				}
			}) ;
            holder.deleteCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showAlertView(context, R.string.confirm_to_delete, R.string.cancel,new Integer[]{R.string.confirm} ,new AlertDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(Integer which, Dialog dialog) {
                            // The request identifies the car by its id and uses this adapter as
                            // the callback, and the position is kept so onSuccess can find the
                            // row.
                            ZSKuaiCheNetUtils.getInstance().deleteFamiliarCar(list.get(position).getId(),BusinessVanListAdapter.this);
                            deletePosition = position;
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();


                }
            }) ;
            
            


		return convertView;

	}


	@Override
	public boolean isEmpty() {
		IncrementalChange change = $change;
		if (change != null) {
			return ((Boolean) change._access$dispatch("isEmpty.()Z", new Object[] { this }))
					.booleanValue();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, v });
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, NetResult result, String mothedName) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch(
					"onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Lcom/brirora/zskuaiche/models/NetResult;Ljava/lang/String;)V",
					new Object[] { this, responseInfo, result, mothedName });
		}else if (TextUtils.equals(mothedName,"deleteFamiliarCar")) {
            // Only a successful deleteFamiliarCar result removes the row. For example, deleting
            // position 2 of 5 leaves 4 items, and notifyDataSetChanged redraws them with the later
            // rows moved up one place.
            if (result.isSuccess()) {
                list.remove(deletePosition);
                notifyDataSetChanged();
            }											//移除已删除的车辆
        }
	}

	@Override
	public void onFailure(HttpException error, String msg, String mothedName) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch(
					"onFailure.(Lcom/lidroid/xutils/exception/HttpException;Ljava/lang/String;Ljava/lang/String;)V",
					new Object[] { this, error, msg, mothedName });
		}

	}

	/**
	 * These start, progress and plain-success callbacks are part of the network callback interface
	 * but do not change the adapter.
	 */
	@Override
	public void onStart(String mothedName) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onStart.(Ljava/lang/String;)V", new Object[] { this, mothedName });
		}

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading, String methodName) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onLoading.(JJZLjava/lang/String;)V",
					new Object[] { this, Long.valueOf(total), Long.valueOf(current), Boolean.valueOf(isUploading), methodName });
		}

	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch(
					"onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Ljava/lang/String;)V",
					new Object[] { this, responseInfo, mothedName });
		}
	}

	/**
	 * Caches the child views of one row so recycled rows skip findViewById; its fields are filled
	 * once, when getView inflates the row.
	 */
	private static class ViewHolder
	{
		public static transient IncrementalChange $change;

		private ViewHolder()
		{
			IncrementalChange change = $change;
			if (change != null) {
				Object[] args = new Object[1];
				args[0] = args;
				change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args);
			}
			if (change != null) {
				change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/BusinessVanListAdapter$ViewHolder;)V", new Object[] { this });
			}
		}
 public TextView phone;
    public TextView name;
        public TextView car_type;
        public TextView  car_model;
        public TextView car_number;
        public TextView  city;
        public RatingBar level;
        public Button useCar,deleteCar;


	}

}
