/*
 * List adapter for Question items that hands each row's view building to the injected
 * QuestionAdapter, passing it the recycled view and the item.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.plugin.question.model.Question;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class QuestionListAdapter extends ListBaseAdapter<Question> {

	public QuestionListAdapter(Context context) {
		super(context);
	}

	@Bean
	QuestionAdapter itemBuilder;

	@Override
	public long getItemId(int position) {
		long id = -1;
		try {
			Question item = (Question) getItem(position);
			id = item.id;
		} catch (Exception e) {
			
		}
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Question item = (Question) getItem(position);
		return itemBuilder.getView(convertView, item);
	}
}
