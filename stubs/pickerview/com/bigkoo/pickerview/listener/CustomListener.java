// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the custom layout (setLayoutRes) once it is inflated, to bind its own views. */
public interface CustomListener {
    void customLayout(View v);
}
