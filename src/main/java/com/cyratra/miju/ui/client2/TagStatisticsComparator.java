/*
 * Sorts tag statistics for TagStatisticsFragment.sortStatistics, reading the owner's saleRentType
 * on every comparison.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.enums.TradeType;

import java.util.Comparator;

class TagStatisticsComparator
  implements Comparator
{
  final TagStatisticsFragment owner;
  
  TagStatisticsComparator(TagStatisticsFragment paramTagStatisticsFragment)
  {
    this.owner = paramTagStatisticsFragment;
  }
  
  // Orders by the house count of the current trade type, highest first.
  public int compare(UserHouseTagStatistics paramUserHouseTagStatistics1, UserHouseTagStatistics paramUserHouseTagStatistics2)
  {
    // Any trade type other than SALE, including null, compares rentHouseCount. With SALE and
    // counts of 3 and 5 the result is 1, so the second item comes first. Equal counts give 0, and
    // Collections.sort keeps their order.
    if ((this.owner.saleRentType == TradeType.SALE ? paramUserHouseTagStatistics1.saleHouseCount : paramUserHouseTagStatistics1.rentHouseCount) < (this.owner.saleRentType == TradeType.SALE ? paramUserHouseTagStatistics2.saleHouseCount : paramUserHouseTagStatistics2.rentHouseCount)) {
      return 1;
    }
    if ((this.owner.saleRentType == TradeType.SALE ? paramUserHouseTagStatistics1.saleHouseCount : paramUserHouseTagStatistics1.rentHouseCount) > (this.owner.saleRentType == TradeType.SALE ? paramUserHouseTagStatistics2.saleHouseCount : paramUserHouseTagStatistics2.rentHouseCount)) {
      return -1;
    }
    return 0;
  }
  
  /**
   * Raw-type entry point used by Collections.sort. An argument that is not a
   * UserHouseTagStatistics throws ClassCastException.
   */
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compare((UserHouseTagStatistics)paramObject1, (UserHouseTagStatistics)paramObject2);
  }
}
