/*
 * Wraps a HouseTag into a SelectableHouseTag for selection lists, copying its stored fields and
 * starting each result unchecked and enabled.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.ui.common.SelectableHouseTag;

public class HouseTagToHouseTagVo extends BaseListConverter<HouseTag, SelectableHouseTag>
{
  public SelectableHouseTag convert(HouseTag source)
  {
    SelectableHouseTag target = new SelectableHouseTag();
    target.createDate = source.createDate;
    target.id = source.id;

    target.isDelete = source.isDelete;

    target.modificationDate = source.modificationDate;

    target.name = source.name;

    target.user = source.user;

    target.usn = source.usn;

    // Selection state is not taken from the source, so every converted tag starts fresh and
    // selectable.
    target.isChecked = false;
    target.isEnable = true;
    return target;
  }
}
