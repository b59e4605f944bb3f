/*
 * Caches the name TextView of one property name row so a reused row skips findViewById.
 */
package com.cyratra.miju.ui.house;

import android.widget.TextView;

class PropertyNameViewHolder {
	TextView nameText;
	
	final PropertyNameAdapter owner;
	PropertyNameViewHolder(PropertyNameAdapter owner){
		this.owner = owner;
	}
}
