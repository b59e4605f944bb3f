/*
 * Click listener that ignores the clicked view and calls the owner's onBackClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterVerifyCodeFirstClickListener implements View.OnClickListener {
  
  final RegisterVerifyCodeUI_ owner;
  
  RegisterVerifyCodeFirstClickListener(RegisterVerifyCodeUI_ owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onBackClick();
   }
  
 }
