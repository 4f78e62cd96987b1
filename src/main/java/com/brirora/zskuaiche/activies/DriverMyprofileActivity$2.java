/*
 * Subclassing TypeToken keeps the Map<String, Object> type argument at runtime for Gson; the
 * activity reference is only stored.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class DriverMyprofileActivity$2 extends TypeToken<Map<String, Object>> {
		public final DriverMyprofileActivity activity;

		public DriverMyprofileActivity$2(DriverMyprofileActivity activity) {
			this.activity = activity;
		}
	}
