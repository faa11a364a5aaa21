/*
 * Callback interface with one method that receives the clicked View.
 */
package app.resources2;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View view);
}
