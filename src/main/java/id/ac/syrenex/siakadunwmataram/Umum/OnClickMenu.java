/*
 * Callback type whose single method receives the clicked View.
 */
package id.ac.syrenex.siakadunwmataram.Umum;

import android.view.View;

public interface OnClickMenu {
    void onClickMenu(View view);
}
