package com.ycbjie.amountviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for YCAmountView's AmountView (com.ycbjie.amountviewlib, published to no registry): a quantity picker
 * with a minus button, the amount and a plus button, kept between a minimum and a maximum. Each tap that changes the
 * amount tells the listener whether it went up, that it came from a button, and the new amount.
 */
public class AmountView extends LinearLayout {
    public interface OnAmountChangeListener {
        void onAmountChange(boolean isIncrease, boolean fromButton, int amount);
    }

    private final TextView decreaseButton;
    private final TextView amountText;
    private final TextView increaseButton;
    private int min = 1;
    private int max = Integer.MAX_VALUE;
    private int amount = 1;
    private OnAmountChangeListener listener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decreaseButton = new TextView(context);
        decreaseButton.setText("-");
        amountText = new TextView(context);
        increaseButton = new TextView(context);
        increaseButton.setText("+");
        addView(decreaseButton);
        addView(amountText);
        addView(increaseButton);
        decreaseButton.setOnClickListener(v -> change(amount - 1));
        increaseButton.setOnClickListener(v -> change(amount + 1));
        show();
    }

    private void change(int newAmount) {
        if (newAmount < min || newAmount > max) {
            return;
        }
        boolean isIncrease = newAmount > amount;
        amount = newAmount;
        show();
        if (listener != null) {
            listener.onAmountChange(isIncrease, true, amount);
        }
    }

    private void show() {
        amountText.setText(String.valueOf(amount));
    }

    public void setAmountNum(int min, int amount, int max) {
        this.min = min;
        this.max = max;
        setAmountNum(amount);
    }

    public void setAmountRange(int min, int amount, int max) {
        setAmountNum(min, amount, max);
    }

    public void setAmountNum(int amount) {
        this.amount = amount;
        show();
    }

    public int getAmount() {
        return amount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }
}
