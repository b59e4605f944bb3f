/*
 * Request model for a client's question: the asking account, the text, creation time, a reply
 * flag, reply text and the owner's reply object. validate is empty, so no field is checked.
 */
package com.cyratra.miju.plugin.question.model;

import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.model.BaseRequestModel;

public class Question extends BaseRequestModel {

    public BrokerClient clientAccount;
    public long creationDate;
    public QuestionReply ownerReply;
    public String question;
    /**
     * The list screen treats 0 as unanswered.
     */
    public int reply;
    public String replyQuestion;
    
    private static final long serialVersionUID = 1L;
	public int status;
	public long userId;
    

    public Question() {
    }

    @Override
    public void validate()
    {
    }
}
