/*
 * An empty LinearLayout that registers as a click listener but reacts to no clicks; it can only be
 * built from code.
 */
package com.jalvolix.cusview.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class CustSpinnerView extends LinearLayout implements View.OnClickListener {

    public CustSpinnerView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {

    }
}
