/*
 * Holds a list item layout's title, brief and nested RecyclerView as final fields, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final TextView briefText;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Subclasses pass the recycler first, then the title, then the brief text.
     */
    public ListItemBaseBinding(Object $component, View $root, int $localFieldCount, RecyclerView recyclerView2, TextView titleText2, TextView briefText2) {
        super($component, $root, $localFieldCount);
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.briefText = briefText2;
    }
}
