/*
 * Lets the user pick one of seven house structure options, highlighting the one given by the
 * structure extra. setupViews gathers the seven text views in a fixed order, gives them all one
 * click listener and marks the matching view selected; parseStructure maps a structure name to a
 * 1-based code that lines up with that order.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_structure)
public class StructureUI extends BaseActivity {

	@Extra
	Integer structure;

	@ViewById
	TextView flatView;

	@ViewById
	TextView duplexView;

	@ViewById
	TextView townhouseView;

	@ViewById
	TextView semiDetachedView;

	@ViewById
	TextView detachedView;

	@ViewById
	TextView leapView;

	@ViewById
	TextView splitLevelView;

	/**
	 * Fixed order: flat, duplex, townhouse, semi-detached, detached, leap, split-level; position n
	 * holds the view for code n+1.
	 */
	private ArrayList<View> structureViews;

	/**
	 * Walks the list by index until it reaches its size; an empty list returns at once.
	 */
	private void bindClickListeners(ArrayList<View> paramArrayList) {
		int i = paramArrayList.size();
		// One listener is shared by all structure options
		StructureSelectClickListener listener = new StructureSelectClickListener(this);
		for (int j = 0;; ++j) {
			if (j >= i)
				return;
			((View) paramArrayList.get(j)).setOnClickListener(listener);
		}
	}

	@Click(R.id.back)
	void onBackClick() {
		onBackPressed();
	}

	@AfterViews
	void setupViews() {
		this.structureViews = new ArrayList<View>();

		this.structureViews.add(this.flatView);
		this.structureViews.add(this.duplexView);
		this.structureViews.add(this.townhouseView);
		this.structureViews.add(this.semiDetachedView);
		this.structureViews.add(this.detachedView);
		this.structureViews.add(this.leapView);
		this.structureViews.add(this.splitLevelView);

		bindClickListeners(this.structureViews);
		// The 1-based code becomes a list index, so structure 3 selects position 2, the townhouse
		// view; structure must be non-null because it is unboxed for the subtraction.
		selectView(this.structureViews, Integer.valueOf(-1 + structure), 0);
	}

	// Selects the view at the given index, or the fallback index when none matches.
	void selectView(ArrayList<View> paramArrayList, Integer paramInteger,
			int paramInt) {
		// With seven views, an index of 8 or -1 matches nothing, so the loop ends and position
		// paramInt (0 from setupViews, the flat view) is selected; no other view's selected state
		// is cleared here.
		int i = paramArrayList.size();
		for (int j = 0;; ++j) {
			if (j >= i) {
				paramArrayList.get(paramInt).setSelected(true);
				return;
			}

			if ((paramInteger == null) || (paramInteger.intValue() != j))
				continue;
			paramArrayList.get(j).setSelected(true);
			return;
		}
	}

	// Maps a structure name to its code; unknown names count as 1.
	int parseStructure(String paramString) {
		// Matching is exact string equality, so extra spaces give the default; the input must be
		// non-null because equals is called on it. Example: 错层 returns 7, which maps back to
		// position 6.
		int i = 1;

		if (paramString.equals("平层")) {
			i = 1;
			return i;
		}

		if (paramString.equals("复式")) {
			i = 2;
			return i;
		}

		if (paramString.equals("联排别墅")) {
			i = 3;
			return i;

		}

		if (paramString.equals("双拼别墅")) {
			i = 4;
			return i;

		}

		if (paramString.equals("独栋别墅")) {
			i = 5;
			return i;

		}

		if (paramString.equals("跃式")) {
			i = 6;
			return i;

		}

		if (paramString.equals("错层")) {
			i = 7;

			return i;
		}
		
		return i;
	}
}
