/*
 * Builds a 400 by 100 pixel focusable popup that shows 正在 and 登录 on either side of a spinner, both
 * in white bold 16sp text. The constructor only builds the content and sets the size; showing it
 * is left to the caller.
 */
package com.brivotor.conch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginWindow extends PopupWindow{
	public LoginWindow(Context context) {
		super(context);
    	
		// Used both for the root layout's params and for the popup's own size, so the two stay
		// equal; the values are raw pixels, not density-scaled.
		int width = 400;
		int height = 100;
		
    	LinearLayout layout = new LinearLayout(context);
    	layout.setOrientation(LinearLayout.HORIZONTAL);
    	layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    	
    	TextView text1 = new TextView(context);
    	text1.setGravity(Gravity.CENTER);
    	text1.setTextSize(16);
    	text1.setTextColor(Color.WHITE);
        text1.setTypeface(Typeface.DEFAULT_BOLD);
    	text1.setText("正在");
        // Each of the three cells has weight 1 and fills the row, so together they split 400 px
        // into equal thirds of about 133 px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        params1.gravity=Gravity.CENTER_VERTICAL;
    	layout.addView(text1, params1);
    	
    	// Wrapper cell, so the spinner can be centered both ways inside its third instead of
    	// stretching to fill it.
    	RelativeLayout barLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        params3.gravity=Gravity.CENTER_VERTICAL;
    	layout.addView(barLayout, params3);
    	
    	ProgressBar bar = new ProgressBar(context);
    	bar.setIndeterminate(false);
    	RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	params4.addRule(RelativeLayout.CENTER_VERTICAL);
    	barLayout.addView(bar, params4);
    	
    	TextView text2 = new TextView(context);
    	text2.setGravity(Gravity.CENTER);
    	text2.setTextSize(16);
    	text2.setTextColor(Color.WHITE);
        text2.setTypeface(Typeface.DEFAULT_BOLD);
    	text2.setText("登录");
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        params2.gravity=Gravity.CENTER_VERTICAL;
    	layout.addView(text2, params2);
    	
    	this.setContentView(layout);
        this.setWidth(width);
        this.setHeight(height);
        // Lets the popup take input focus while it is shown.
        this.setFocusable(true);
	}

}
