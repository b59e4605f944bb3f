/*
 * Payload holding an ArrayList of call request models.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.plugin.call.model.CallRequestModel;

import java.util.ArrayList;

public class ClientCallListData
{
  public ArrayList<CallRequestModel> callList;
}
