/*
 * Tapping a row dismisses the dialog and reports that index at once with a null view; the
 * library's wheel reports only on its confirm button.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, served by no registry here): the options are
 * offered in a single-choice dialog.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final int selected;
    private final OnOptionsSelectListener listener;
    private List<T> options;

    public OptionsPickerView(Context context, String title, int selected, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.selected = selected;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selected, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onOptionsSelect(which, 0, 0, null);
                })
                .show();
    }
}
