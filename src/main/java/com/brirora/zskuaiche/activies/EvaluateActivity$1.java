/*
 * Supplies Gson the full generic type Map<String, Object> for decoding JSON objects into
 * string-keyed maps.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class EvaluateActivity$1 extends TypeToken < Map < String, Object > >
{
	public static IncrementalChange $change;
	public final EvaluateActivity activity;

	public EvaluateActivity$1(EvaluateActivity activity)
	{

		// TypeToken's protected constructor reads that type argument from this subclass's generic
		// superclass.
		super();
		this.activity = activity;
	}
}
