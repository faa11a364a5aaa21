/*
 * Holds fixed references to a task row's checked button and its name and point texts. A subclass
 * passes them in once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskItemBindingBase extends ViewDataBinding {
  public final CheckedTextView taskButton;

  public final TextView taskName;

  public final TextView taskPoint;

  public TaskItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView taskButton, TextView taskName, TextView taskPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskButton = taskButton;
    this.taskName = taskName;
    this.taskPoint = taskPoint;
  }
}
