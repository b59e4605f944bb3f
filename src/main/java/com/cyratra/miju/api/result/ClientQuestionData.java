/*
 * Payload holding a list of questions plus their total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.plugin.question.model.Question;

import java.util.ArrayList;

public class ClientQuestionData
{
  public ArrayList<Question> list;
  public int totalCount;
}
