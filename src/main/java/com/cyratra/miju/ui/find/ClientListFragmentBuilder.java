/*
 * Creates a new ClientListFragment2 on each build, sets the builder's bundle as its arguments, and
 * returns it as its superclass type.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;

public class ClientListFragmentBuilder {
  private Bundle args = new Bundle();

  ClientListFragmentBuilder() {
  }

  public ClientFragmentType1 build() {
    ClientListFragment2 clientListFragment2 = new ClientListFragment2();
    clientListFragment2.setArguments(this.args);
    return clientListFragment2;
  }
}
