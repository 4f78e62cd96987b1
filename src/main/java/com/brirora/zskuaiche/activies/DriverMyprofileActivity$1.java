/*
 * Click handler that rebuilds the activity's id list from its places, then sends the session
 * user's id, five place ids and the online flag to the driver profile update call.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;

import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;

import java.util.ArrayList;

public class DriverMyprofileActivity$1 implements View.OnClickListener {
		public final DriverMyprofileActivity activity;

		public DriverMyprofileActivity$1(DriverMyprofileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// A new list on each click keeps ids from earlier clicks out; places whose id is null
			// are skipped.
			activity.setIdList(new ArrayList<>());
			for (int i = 0; i < activity.getPlaceList().size(); i++) {
				if (activity.getPlaceList().get(i).getId() != null) {
					activity.getIdList().add(activity.getPlaceList().get(i).getId());
				}
			}
			// the request always takes exactly five place ids, so pad with empty ones
			while (activity.getIdList().size() < 5) {
				activity.getIdList().add("");
			}

			// Only the first five ids are sent: two places with ids a and b give a, b, "", "", "",
			// and seven places drop the last two.
			String cityId1 = activity.getIdList().get(0);
			String cityId2 = activity.getIdList().get(1);
			String cityId3 = activity.getIdList().get(2);
			String cityId4 = activity.getIdList().get(3);
			String cityId5 = activity.getIdList().get(4);

			String is_online = activity.isOnline() ? "true" : "false";

			ZSKuaiCheNetUtils.getInstance().modifyDriverUserDetail(Session.getInstance(activity).getUser().getUser_id(), cityId1, cityId2, cityId3, cityId4, cityId5, is_online, activity, true);
		}

	}
