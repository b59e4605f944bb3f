/*
 * Request model for one reply to a question, linked by questionId, clientId and userId. validate
 * is empty, so nothing is checked.
 */
package com.cyratra.miju.plugin.question.model;

import com.cyratra.miju.model.BaseRequestModel;

public class QuestionReply extends BaseRequestModel {

    public long clientId;
    public long creationDate;
    public boolean isDelete;
    public long questionId;
    public String reply;
    public long userId;
    private static final long serialVersionUID = 1L;
    
    public QuestionReply() {
    }

    @Override
    public void validate()
    {
    }
}
