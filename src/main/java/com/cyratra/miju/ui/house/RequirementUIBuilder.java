/*
 * Fluent launcher for RequirementUI_ that can add a TradeType extra and then starts the screen.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class RequirementUIBuilder {
   private Context context;
   private final Intent intent;

   public RequirementUIBuilder(Context context) {
      this.context = context;
      intent = new Intent(context, RequirementUI_.class);
   }

   public RequirementUIBuilder withSaleRentType(TradeType saleRentType) {
      // Stored under "saleRentType"; calling it again replaces the value.
      intent.putExtra("saleRentType", saleRentType);
      return this;
   }

   /**
    * Started plainly with startActivity, so no result comes back to the caller.
    */
   public void start() {
      context.startActivity(intent);
   }
}
