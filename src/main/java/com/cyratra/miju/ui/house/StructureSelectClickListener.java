/*
 * Click handler for a structure option. It marks the tapped view selected and converts the view's
 * trimmed text into a code with parseStructure. It then returns that code as the "structure" extra
 * with RESULT_OK and closes through onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class StructureSelectClickListener implements View.OnClickListener {

    final StructureUI owner;

    StructureSelectClickListener(StructureUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(true);
        // The clicked view must be a TextView, or this cast throws.
        TextView structure = (TextView) view;
        int structureOfWs = owner.parseStructure(structure.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("structure", structureOfWs);
        owner.setResult(Activity.RESULT_OK, intent);
        owner.onBackClick();
    }

}
