/*
 * Click listener that ignores the clicked view and calls the owner's onResendClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterVerifyCodeSecondClickListener implements View.OnClickListener {
  
  final RegisterVerifyCodeUI_ owner;
  
  RegisterVerifyCodeSecondClickListener(RegisterVerifyCodeUI_ owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onResendClick();
   }
  
 }
