/*
 * Quantity stepper view: a number field between reduce and add buttons, kept between minNumber and
 * the smaller of buyMax and inventory. Button clicks change the field's text by step. That text
 * change reaches onTextChanged, which runs updateNumber to validate the value, store it in number
 * and report it with position to NumberChangeListener. Limit hits go to LimitListener instead of
 * changing the value. The child views exist only after initAttributes inflates the layout, so the
 * fluent setters that write text need the view built with attributes.
 */
package com.pelmevex.app204634.wedgit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;

import java.text.ParseException;

/**
 * 进货数量增减钮
 */
public class AccountSub extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * numberView, addView and reduceView are assigned only in initAttributes when attrs is
     * non-null; constructing with only a Context leaves them null.
     */
    public TextView numberView;
    public ImageView addView;
    public ImageView reduceView;
    /**
     * buyMax and inventory both start at Integer.MAX_VALUE, so there is no upper limit until one
     * is set; the effective cap is always the smaller of the two.
     */
    public int buyMax = Integer.MAX_VALUE;//输入文本中的限制值
    public int number = 1;
    public int inventory = Integer.MAX_VALUE;//输入文本中的限制值
    public LimitListener limitListener;
    public int minNumber = 1;
    public NumberChangeListener numberListener;
    /**
     * step applies only to button clicks; typed input is not rounded to it.
     */
    public int step = 1;

    /**
     * 用于回调，表示是否达到最大值，以方便外界做相关的显示
     */
    public interface LimitListener {

        /**
         * 当数量小于条件时的回调
         *
         * @param currentBuyNum 当前的最小输入值
         */
        void onMinReached(int currentBuyNum);

        /**
         * 当数量大于条件时的回调
         *
         * @param currentBuyNum 当前的最大输入值
         */
        void onMaxReached(int currentBuyNum);

        /**
         * 当数量大于当前容器限制时的回调
         */
        void onInventoryLimit(int currentInventory);
    }

    /**
     * 值改变时的回调
     */
    public interface NumberChangeListener {
        void onNumberChanged(int currentNumber, int position) throws ParseException;
    }

    /**
     * Handed back unchanged in every onNumberChanged call so a shared listener can tell steppers
     * apart.
     */
    public int position = 0;

    public AccountSub(Context context) {
        this(context, null);
    }

    public AccountSub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载自定义属性
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * DigitsKeyListener with default settings accepts only digits, so no sign or decimal point can
     * be typed. When editable is false, the field takes no focus or key input and only the buttons
     * change it.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            numberView.setFocusable(true);
            numberView.setKeyListener(new DigitsKeyListener());
        } else {
            numberView.setFocusable(false);
            numberView.setKeyListener(null);
        }
    }


    /**
     * 加载属性
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // The numeric indexes are positions in the R.styleable.AccountSub array, so reordering
            // that declaration changes what each read returns; -1 marks an unset dimension and is
            // filtered out by the later > 0 checks.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AccountSub);
            boolean editable = a.getBoolean(6, true);
            // 按钮的宽度及文字大小
            int btnWidth = a.getDimensionPixelSize(0, -1);
            int textWidth = a.getDimensionPixelSize(5, -1);
            int textSize = a.getDimensionPixelSize(4, -1);
            int textColor = a.getColor(3, 0xff000000);
            // 控件背景、按钮背景及tips
            Drawable background = a.getDrawable(1);
            Drawable subDrawable = a.getDrawable(7);
            Drawable addDrawable = a.getDrawable(9);
            Drawable tipsDrawable = a.getDrawable(2);
            // 按钮图标
            Drawable reduceDrawable = a.getDrawable(8);
            Drawable plusDrawable = a.getDrawable(10);
            a.recycle();

            // Inflating into this makes the layout's views children of the stepper; the default
            // icons set next are replaced below when custom drawables are given.
            LayoutInflater.from(context).inflate(R.layout.add_sub_layout, this);
            numberView = (TextView) findViewById(R.id.tv_buy_num);
            addView = (ImageView) findViewById(R.id.iv_add);
            reduceView = (ImageView) findViewById(R.id.iv_reduce);
            addView.setImageResource(R.mipmap.icon_gift_add);
            reduceView.setImageResource(R.mipmap.icon_gift_reduce);
            reduceView.setOnClickListener(this);
            addView.setOnClickListener(this);
            // With the watcher registered, every text change, including setText in onClick and
            // setNumber, runs updateNumber.
            numberView.addTextChangedListener(this);
            setEditable(editable);
            // 设置输入文本的颜色
            numberView.setTextColor(textColor);
            /************************属性设置*****************************/
            // 宽度设置
            if (btnWidth > 0) {
                LayoutParams subParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
                addView.setLayoutParams(subParams);
                reduceView.setLayoutParams(subParams);
            }
            if (textWidth > 0) {
                LayoutParams tvParams = new LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
                numberView.setLayoutParams(tvParams);
            }
            // 输入框文字的字号设置
            if (textColor > 0) {
                numberView.setTextSize(textColor);
            }
            if (textSize > 0) {
                numberView.setTextSize(textSize);
            }

            if (background != null) {
                setBackgroundDrawable(background);
            } else {
                setBackgroundResource(R.color.white);
            }
            if (tipsDrawable != null) {
                numberView.setBackground(tipsDrawable);
            }
            if (subDrawable != null) {
                reduceView.setBackground(subDrawable);
            }
            if (addDrawable != null) {
                addView.setBackground(addDrawable);
            }

            if (reduceDrawable != null) {
                reduceView.setImageDrawable(reduceDrawable);
            }
            if (plusDrawable != null) {
                addView.setImageDrawable(plusDrawable);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Example: with number 5, buyMax 10 and inventory 5, add does nothing because 5 is not
        // below min(10, 5), and since inventory < buyMax it reports onInventoryLimit(5). With
        // inventory 20 instead, number becomes 6.
        int id = v.getId();
        if (id == R.id.iv_add) {// 增加
            if (number < Math.min(buyMax, inventory)) {
                number += step;
                numberView.setText(number + "");
            } else {
                if (inventory < buyMax) {
                    notifyInventoryLimit();
                } else {
                    notifyMaxReached();
                }
            }

        } else if (id == R.id.iv_reduce) {// 减少
            // At minNumber, reduce reports onMinReached(minNumber) and leaves the value unchanged.
            if (number > minNumber) {
                number -= step;
                numberView.setText(number + "");
            } else {
                notifyMinReached();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 当输入内容改变时
        try {
            // ParseException can only come from a listener; it is printed, and the text change
            // still stands.
            updateNumber();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入内容的回调
    }

    public final void updateNumber() throws ParseException {
        int n = getNumber();
        // The reduce button is disabled and greyed only for values of 0 or less, regardless of
        // minNumber.
        if (n <= 0) {
            reduceView.setEnabled(false);
            reduceView.setImageResource(R.mipmap.icon_gift_reduce_grey);
        } else {
            reduceView.setEnabled(true);
            reduceView.setImageResource(R.mipmap.icon_gift_reduce);
        }
        // Values below minNumber are clamped. Rewriting the text re-enters this method through the
        // watcher, and the listener hears minNumber.
        if (n < minNumber) {
            number = minNumber;
            numberView.setText(number + "");
            if (numberListener != null) {
                numberListener.onNumberChanged(number, position);
            }
            return;
        }
        // Above the cap, number keeps its previous value and only a limit callback fires. That
        // callback is onInventoryLimit when inventory is the lower limit, and onMaxReached
        // otherwise.
        if (n > Math.min(buyMax, inventory)) {
            if (inventory < buyMax) {
                notifyInventoryLimit();
            } else {
                notifyMaxReached();

            }
        } else {
            number = n;
            if (numberListener != null) {
                numberListener.onNumberChanged(number, position);
            }
        }
    }

    /**
     * 设置最大输入值
     *
     * @param buyMax the max buy number you can input
     */
    public AccountSub setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public AccountSub setMinNumber(int minNumber) {
        this.minNumber = minNumber;
        return this;
    }

    public AccountSub setNumber(int number) {
        // Example: with minNumber 1, buyMax 10 and inventory 5, setNumber(0) stores 1 and
        // setNumber(8) stores 5. The minNumber check runs first, so it wins if minNumber exceeds
        // the cap.
        if (number < minNumber) {
            this.number = minNumber;

        } else {
            //如果默认输入值大于限定值则用限定值，否则用默认值
            this.number = Math.min(Math.min(buyMax, inventory), number);
        }
        // Writing the text triggers updateNumber through the watcher, so values set from code also
        // reach NumberChangeListener.
        numberView.setText(this.number + "");
        return this;
    }

    public AccountSub setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AccountSub setInventoryFromObject(Object product) {
        this.inventory = inventory;
        return this;
    }

    public int getBuyMax() {
        return this.buyMax;
    }

    public int getInventory() {
        return inventory;
    }

    public int getNumber() {
        try {
            // Reads the live text rather than the number field, so it reflects typed input before
            // validation.
            return Integer.parseInt(numberView.getText().toString());
        } catch (NumberFormatException e) {
            // Text that does not parse as an int, including values beyond the int range, is
            // replaced with minNumber, which triggers the watcher again.
            numberView.setText(minNumber + "");
            return minNumber;
        }

    }


    public int getPosition() {
        return position;
    }

    public int getStep() {
        return step;
    }

    public AccountSub setNumberListener(NumberChangeListener numberListener) {
        this.numberListener = numberListener;
        return this;
    }

    public AccountSub setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
        return this;
    }

    public AccountSub setPosition(int _position) {
        position = _position;
        return this;
    }

    public AccountSub setStep(int _step) {
        step = _step;
        return this;
    }

    /**
     * Each notify method does nothing without a LimitListener and passes the limit itself, not the
     * attempted value.
     */
    public final void notifyMaxReached() {
        if (limitListener != null) {
            limitListener.onMaxReached(buyMax);
        }
    }

    public final void notifyMinReached() {
        if (limitListener != null) {
            limitListener.onMinReached(minNumber);
        }
    }

    public final void notifyInventoryLimit() {
        if (limitListener != null) {
            limitListener.onInventoryLimit(inventory);
        }
    }
}
