/*
 * Payload holding one list of activity value objects plus a total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.ActivityVo;

import java.util.List;

public class ActivityData
{
  public List<ActivityVo> activityList;
  public int totalCount;
}
