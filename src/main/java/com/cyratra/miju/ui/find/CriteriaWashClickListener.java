package com.cyratra.miju.ui.find;

import android.view.View;

 /**
  * Forwards clicks to criteriaUi.onResetClick, ignoring which view was clicked.
  */
 class CriteriaWashClickListener
       implements View.OnClickListener {
   CriteriaWashClickListener(CriteriaWashUI_ criteriaUi) {
	   this.criteriaUi = criteriaUi;
   }

   private final CriteriaWashUI_ criteriaUi;

   @Override
   public void onClick(View view) {
	   criteriaUi.onResetClick();
   }
}
