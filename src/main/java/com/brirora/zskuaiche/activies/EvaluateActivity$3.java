/*
 * Gives Gson the Map<String, Object> type so that JSON objects decode into string-keyed maps.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class EvaluateActivity$3 extends TypeToken < Map < String, Object > >
{
	public static IncrementalChange $change;
	public final EvaluateActivity activity;

	public EvaluateActivity$3(EvaluateActivity activity)
	{

		// The superclass constructor captures the type argument declared on this class, which
		// erasure would otherwise lose.
		super();
		this.activity = activity;
	}
}
