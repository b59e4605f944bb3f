/*
 * Any click on the view this listener is attached to calls onConfirmClick on the given UI; the
 * clicked view itself is not used.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

/**
 * Click handler that confirms the wash criteria.
 */
class CriteriaWashClickListener3 implements View.OnClickListener {
  final CriteriaWashUI_ ui;

  CriteriaWashClickListener3(CriteriaWashUI_ criteriaWashUI_) {
    this.ui = criteriaWashUI_;
  }

  @Override
  public void onClick(View view) {
    this.ui.onConfirmClick();
  }
}
