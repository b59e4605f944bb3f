/*
 * Renders each tag statistic as a row showing the tag and a house count, picking the sale or rent
 * count from the owning fragment's trade type. Rows are reused: createView inflates only when no
 * old view is passed in and keeps the holder in the view's tag. getView then binds the item into
 * that holder.
 */
package com.cyratra.miju.ui.client2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.ui.common.ListBaseAdapter;

class TagStatisticsAdapter
  extends ListBaseAdapter<UserHouseTagStatistics>
{
  final TagStatisticsFragment owner;
  
  public TagStatisticsAdapter(TagStatisticsFragment paramTagStatisticsFragment, Context paramContext)
  {
    super(paramContext);
    this.owner = paramTagStatisticsFragment;
  }
  
  /**
   * Only valid on views made by createView, whose tag is a TagStatisticsViewHolder.
   */
  private TagStatisticsViewHolder getViewHolder(View paramView)
  {
    return (TagStatisticsViewHolder)paramView.getTag();
  }
  
  private void bindViewHolder(TagStatisticsViewHolder paramTagStatisticsViewHolder, UserHouseTagStatistics paramUserHouseTagStatistics)
  {
    paramTagStatisticsViewHolder.tagText.setText(paramUserHouseTagStatistics.tag);
    if (this.owner.user == null) {
      this.owner.user = this.owner.accountService.getCurrentUser();
    }
    // saleRentType must be set, because switching on a null enum throws NullPointerException. For
    // SALE, a row whose saleHouseCount is 4 shows "4". Other trade types leave countText as it
    // was.
    switch (this.owner.getSaleRentType()) {
    case SALE: 
      paramTagStatisticsViewHolder.countText.setText(String.valueOf(paramUserHouseTagStatistics.saleHouseCount));
      break;
    case RENT: 
      paramTagStatisticsViewHolder.countText.setText(String.valueOf(paramUserHouseTagStatistics.rentHouseCount));
      break;
    default: 
      break;
    }
  }
  
  private View createView(View paramView)
  {
    if (paramView == null)
    {
      TagStatisticsViewHolder localTagStatisticsViewHolder = new TagStatisticsViewHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(2130903337, null);
      localTagStatisticsViewHolder.tagText = ((TextView)paramView.findViewById(2131099905));
      localTagStatisticsViewHolder.countText = ((TextView)paramView.findViewById(2131099788));
      paramView.setTag(localTagStatisticsViewHolder);
    }
    return paramView;
  }
  
  /**
   * Returns the item's id. Any exception, such as an out-of-range position, is printed and yields
   * -1.
   */
  @Override
  public long getItemId(int paramInt)
  {
    try
    {
      long l = ((UserHouseTagStatistics)getItem(paramInt)).id;
      return l;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return -1L;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    paramView = createView(paramView);
    bindViewHolder(getViewHolder(paramView), (UserHouseTagStatistics)getItem(paramInt));
    return paramView;
  }
}
