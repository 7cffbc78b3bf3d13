/*
 * Builds a 400 by 100 pixel focusable popup with a spinner on the left and the white bold text 请稍后
 * beside it. It follows LoginWindow's construction but with two cells instead of three, and
 * showing it is left to the caller.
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

public class WaitWindow extends PopupWindow{
	public WaitWindow(Context context) {
		super(context);
		
		// Raw pixel size, shared by the root layout params and the popup's own size.
		int width = 400;
		int height = 100;
		
    	LinearLayout layout = new LinearLayout(context);
    	layout.setOrientation(LinearLayout.HORIZONTAL);
    	layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    	
    	// Weight 1 with wrap-content width gives this cell all the space the text leaves, about
    	// 400 px minus the text's width, with the spinner centered inside it.
    	RelativeLayout barLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        params3.gravity=Gravity.LEFT;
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
    	text2.setText("请稍后");
        // With weight 0, the text takes only its own width, so the spinner column keeps the rest.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 0);
        params2.gravity=Gravity.CENTER_VERTICAL;
    	layout.addView(text2, params2);
    	
    	this.setContentView(layout);
        this.setWidth(width);
        this.setHeight(height);
        // Takes input focus while shown, as LoginWindow does.
        this.setFocusable(true);
	}

}
