/*
 * Callback receiving the clicked view, its position and a long-press flag.
 */
package com.lannozo.mos.Interface;

import android.view.View;

public interface ItemClickListener {
    void OnClick(View view, int position, boolean isLongClick);
}
