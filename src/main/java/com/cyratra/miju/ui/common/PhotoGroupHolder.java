/*
 * Holds the child views of one photo group row and the group currently bound to it; PhotoGroupView
 * fills it, and the click listeners read it from view tags.
 */
package com.cyratra.miju.ui.common;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.PhotoTextGroup;

import java.util.ArrayList;

public class PhotoGroupHolder {
	PhotoTextGroup group;
	
	LinearLayout rowOne;
	LinearLayout rowTwo;
	/**
	 * Rows in display order; the list index is used as the row number when filling and hit-testing
	 * cells.
	 */
	public ArrayList<LinearLayout> photoRows;
	
	TextView descriptionText;
	TextView summaryText;
	LinearLayout detailPanel;
	
	Button addButton;
	Button deleteButton;
	ImageButton toggleButton;
}
