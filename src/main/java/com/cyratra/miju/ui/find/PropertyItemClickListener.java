/*
 * Handles a tap on a property row: it looks the property up in the activity's properties list and
 * opens FindClientByPropertyUI_ with its id, its name and the activity's type. It then finishes
 * the selection activity.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

import com.cyratra.miju.api.vo.PropertyVo;

 class PropertyItemClickListener
       implements AdapterView.OnItemClickListener {
   PropertyItemClickListener(PropertySelectUI propertySelectUi) {
	   this.propertySelectUi = propertySelectUi;
   }

   private final PropertySelectUI propertySelectUi;

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
	   // The position indexes properties directly, which works because the activity gives its
	   // adapter that same list object each time it builds one.
	   PropertyVo vo=propertySelectUi.properties.get(position);
		Long propertyId = vo.id;
		String propertyName = vo.name;
		// Each branch passes the same value it tests, so type 3 opens the client search with type
		// 3; a type outside 1 to 4 opens nothing.
		if (propertySelectUi.type == 1) {
			FindClientByPropertyIntentBuilder propertyUIBuilder = FindClientByPropertyUI_
					.builder(propertySelectUi.getActivity());
			propertyUIBuilder.withPropertyId(propertyId);
			propertyUIBuilder.withPropertyName(propertyName);
			propertyUIBuilder.withType(1);
			propertyUIBuilder.start();
		} else if (propertySelectUi.type == 2) {
			FindClientByPropertyIntentBuilder propertyUIBuilder = FindClientByPropertyUI_
					.builder(propertySelectUi.getActivity());
			propertyUIBuilder.withPropertyId(propertyId);
			propertyUIBuilder.withPropertyName(propertyName);
			propertyUIBuilder.withType(2);
			propertyUIBuilder.start();
		} else if (propertySelectUi.type == 3) {
			FindClientByPropertyIntentBuilder propertyUIBuilder = FindClientByPropertyUI_
					.builder(propertySelectUi.getActivity());
			propertyUIBuilder.withPropertyId(propertyId);
			propertyUIBuilder.withPropertyName(propertyName);
			propertyUIBuilder.withType(3);
			propertyUIBuilder.start();
		} else if (propertySelectUi.type == 4) {
			FindClientByPropertyIntentBuilder propertyUIBuilder = FindClientByPropertyUI_
					.builder(propertySelectUi.getActivity());
			propertyUIBuilder.withPropertyId(propertyId);
			propertyUIBuilder.withPropertyName(propertyName);
			propertyUIBuilder.withType(4);
			propertyUIBuilder.start();
		}
		// Runs for every type, so the selection screen closes even when no search was started.
		propertySelectUi.finish();
   }
}
