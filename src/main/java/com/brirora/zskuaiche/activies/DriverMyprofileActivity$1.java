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
			// Rebuilt fresh on each click so padding from earlier clicks doesn't accumulate.
			activity.setIdList(new ArrayList<>());
			for (int i = 0; i < activity.getPlaceList().size(); i++) {
				// Places without an id are skipped, not sent as blanks.
				if (activity.getPlaceList().get(i).getId() != null) {
					activity.getIdList().add(activity.getPlaceList().get(i).getId());
				}
			}
			// the request always takes exactly five place ids, so pad with empty ones
			while (activity.getIdList().size() < 5) {
				activity.getIdList().add("");
			}

			// Only the first five ids are sent; any beyond five are dropped.
			String s1 = activity.getIdList().get(0);
			String s2 = activity.getIdList().get(1);
			String s3 = activity.getIdList().get(2);
			String s4 = activity.getIdList().get(3);
			String s5 = activity.getIdList().get(4);

			// The flag is passed as the text "true" or "false".
			String is_online = activity.isOnline() ? "true" : "false";

			ZSKuaiCheNetUtils.getInstance().modifyDriverUserDetail(Session.getInstance(activity).getUser().getUser_id(), s1, s2, s3, s4, s5, is_online, activity, true);
		}

	}
