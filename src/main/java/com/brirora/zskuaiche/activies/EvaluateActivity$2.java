/*
 * Supplies Gson the full generic type List<Comment> for decoding a JSON array into Comment
 * objects.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.Comment;
import com.android.tools.fd.runtime.IncrementalChange;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EvaluateActivity$2 extends TypeToken < List < Comment > >
{
	public static IncrementalChange $change;
	public final EvaluateActivity activity;

	public EvaluateActivity$2(EvaluateActivity activity)
	{

		// TypeToken's protected constructor reads List<Comment> from this subclass's generic
		// superclass, so the type survives erasure.
		super();
		this.activity = activity;
	}
}
