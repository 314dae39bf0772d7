/*
 * Makes the oldzkjs palette view available under this package. Its only addition is the
 * two-argument constructor that layout XML inflation uses.
 */
package com.jalvolix.ui.module.magicpen;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 画板，与旧版魔术笔共用 com.jalvolix.oldzkjs.cusview.magicpen.PaletteView 的实现（含 Mode 和 Callback）。
 */
public class PaletteView extends com.jalvolix.oldzkjs.cusview.magicpen.PaletteView {

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
