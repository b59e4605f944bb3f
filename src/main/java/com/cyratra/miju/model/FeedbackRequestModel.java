/*
 * Request that carries one field, the feedback text in feedbackContent.
 */
package com.cyratra.miju.model;

public class FeedbackRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public String feedbackContent;

	@Override
	public void validate() {
	}

}
