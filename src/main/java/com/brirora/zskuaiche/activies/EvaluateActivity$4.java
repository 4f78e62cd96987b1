/*
 * Gives Gson the List<Comment> type so that a JSON array decodes into a list of Comment models.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.Comment;
import com.android.tools.fd.runtime.IncrementalChange;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EvaluateActivity$4 extends TypeToken < List < Comment > >
{
	public static IncrementalChange $change;
	public final EvaluateActivity activity;

	public EvaluateActivity$4(EvaluateActivity activity)
	{

		// The superclass constructor captures List<Comment> from this class's declaration, since a
		// plain List class object would lose the element type.
		super();
		this.activity = activity;
	}
}
