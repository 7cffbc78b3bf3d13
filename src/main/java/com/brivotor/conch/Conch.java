/*
 * Runs as the game's Cocos2d-x activity and prepares native code before the engine starts.
 * onCreate keeps the screen on, hands itself to JNIFunc, then calls checkPackage, loadLib and
 * checkDevice, and only afterwards calls the superclass onCreate. checkPackage compares a version
 * file in internal storage with the installed app version and calls deleteCode to remove
 * downloaded libraries that no longer match. That check must run before loadLib, which prefers a
 * downloaded libconch over the bundled one. checkDevice reports screens that are too small to a
 * log server and shows a warning dialog.
 */
package com.brivotor.conch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;

public class Conch extends Cocos2dxActivity {
    public static String TAG = "Conch";
    /** The log server that postDeviceInfo reports an unsupported device to. */
    public static String LOG_URL = "http://203.0.113.10:1028/ConchLog/l";


	@Override  
    protected void onCreate(Bundle savedInstanceState){  
		//屏幕常亮
        getWindow().setFlags(  
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON  
        );		        
        
        JNIFunc.setContext(this);

        // Must run before loadLib: a stale downloaded libconch is deleted here, so loadLib falls
        // back to the bundled copy.
        checkPackage();
        loadLib();
        // Its result is ignored; on a too-small screen the dialog is shown and startup still
        // reaches super.onCreate.
        checkDevice();
 
        super.onCreate(savedInstanceState);  
    }  

	/**
	 * 设备的方向改变
	 */
	@Override    
	public void onConfigurationChanged(Configuration newConfig) {   
      super.onConfigurationChanged(newConfig);         
      if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {               
      }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {               
      }         
    }  
	
	@Override    
	protected void onDestroy(){    
		super.onDestroy();    
	}  
	
	@Override  
    protected void onResume() {  
        super.onResume();  
        // Forwarded to native code after the superclass has resumed; onPause does the same for
        // pausing.
        PlatformFunc.onActivityResume();
    }  
	
    @Override  
    protected void onPause() {  
        super.onPause();  
        PlatformFunc.onActivityPause(); 
	}
    
    /**
     * Reads the version file's first line as a JSON array [packageVersion, codeVersion] and splits
     * the app version as "package.code". Downloaded libraries are deleted when the file is missing
     * or unreadable, when the app version has fewer than two dot-separated parts, when the package
     * numbers differ, or when the app's code number is at least the file's. Example: a file [2,5]
     * with app version 2.3 keeps them; app 2.5 or 3.0 deletes them.
     */
    public void checkPackage() {    	   
    	String filePath = this.getFilesDir().getAbsolutePath();
    	File versionFile = new File(filePath + "/" + JNIFunc.VERSION_NAME);    	
        // With no version file there is nothing to compare against, so the libraries are removed
        // and the comparison is skipped.
        if(!versionFile.exists()) {
        	Log.e(TAG, "version file is not exist!");
        	deleteCode();
        	return;
        }
        
        int packageVersion = 1;
        int codeVersion = 0;
        BufferedReader reader = null;
        try {
        	reader = new BufferedReader(new FileReader(versionFile));
 
            String version = reader.readLine();
            Log.i(TAG, "local version = " + version);        
            JSONArray versions = new JSONArray(version);
            packageVersion = versions.getInt(0);
            codeVersion = versions.getInt(1);
        } catch (Exception e) {
        	Log.e(TAG, "load version file failed!");
        	deleteCode();
        	e.printStackTrace();
        } finally {
        	if(reader != null) {
        		try {
        			reader.close();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	}
        }

        String packageVersionString = JNIFunc.getApplicationVersion();
        Log.i(TAG, "package version = " + packageVersionString);
    	int packagePackageVersion = 1;
    	int packageCodeVersion = 0;
    	String[] packageVersionArray = packageVersionString.split("\\.");
    	// Only the first two parts count, so 2.3.1 gives 2 and 3; a part that is not an integer
    	// throws NumberFormatException, which this method does not catch.
    	if(packageVersionArray.length >= 2) {
    		packagePackageVersion = Integer.valueOf(packageVersionArray[0].trim());
    		packageCodeVersion = Integer.valueOf(packageVersionArray[1].trim());
    	} else {
    		Log.e(TAG, "package version is not right!");
    		deleteCode();
    	}
    	
    	if(packagePackageVersion != packageVersion) {
    		Log.w(TAG, "package is update!");
    		deleteCode();    		
    		return;
    	}
    	
    	// Equality also deletes: the downloaded code must be strictly newer than the app's own
    	// code number.
    	if(packageCodeVersion >= codeVersion) {
    		Log.w(TAG, "local lib is out of time!");
    		deleteCode();
    	}    	
    }
    
    /**
     * File.delete just returns false for a missing file, so calling this when nothing was
     * downloaded has no effect.
     */
    public void deleteCode() {
    	String filePath = this.getFilesDir().getAbsolutePath();
    	File newLibFile = new File(filePath + "/" + JNIFunc.NEW_LIB_NAME);
    	File libFile = new File(filePath + "/" + JNIFunc.LIB_NAME);
    	
    	newLibFile.delete();
    	libFile.delete();
    }
    
    /**
     * Loads cocos2d and extension first, then libconch from internal storage if a downloaded copy
     * survived checkPackage, otherwise the copy packaged with the app.
     */
    public void loadLib() {
    	String filePath = this.getFilesDir().getAbsolutePath();
    	File newLibFile = new File(filePath + "/" + JNIFunc.NEW_LIB_NAME);
    	File libFile = new File(filePath + "/" + JNIFunc.LIB_NAME);
    	
    	Log.i(TAG, newLibFile.getAbsolutePath());
        // The NEW_LIB_NAME file is removed on every start, so only the LIB_NAME file can ever be
        // loaded from storage.
        newLibFile.delete();

    	System.loadLibrary("cocos2d"); 
    	System.loadLibrary("extension");
    	if(libFile.exists()) {
    		Log.i(TAG, "use update lib libconch.so");
        	System.load(libFile.getAbsolutePath());
    	} else {
    		Log.w(TAG, "use default lib libconch.so");
        	System.loadLibrary("conch");
    	}
    }
    
    /**
     * Rejects a screen only when both sides are small: 480x320 fails (480 < 500 and 320 < 400),
     * while 480x800 passes because its height is enough. Returns false after reporting and showing
     * the dialog, true otherwise.
     */
    public boolean checkDevice() {
    	DisplayMetrics outMetrics = new DisplayMetrics();
    	Display dis = this.getWindowManager().getDefaultDisplay();
    	dis.getMetrics(outMetrics);
    	int widthPixels = outMetrics.widthPixels;
    	int heightPixels = outMetrics.heightPixels;
    
    	Log.i(TAG, "widthPixels = " + widthPixels + ", heightPixels = " + heightPixels);
    
    	//設備分辨率太小
    	int MIN_WIDTH = 500;
    	int MIN_HEIGHT = 400;
    	
    	if((widthPixels < MIN_WIDTH) && (heightPixels < MIN_HEIGHT)) {
            // On SDK above 9, permitting everything lets postDeviceInfo make its blocking network
            // call on this, the main thread.
            if (android.os.Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
    		postDeviceInfo(widthPixels, heightPixels);
    		showUnsupportDialog();
    		return false;
    	}
      	
    	return true;
    }
    
    public void showUnsupportDialog() {    		
    	AlertDialog dialog = new AlertDialog.Builder(this)
    	.setTitle("警告")
		.setMessage("您的设备分辨率过低，该游戏暂时无法支持！\n可加入Q群12345678关注对本机型支持的进展。")
		.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Cocos2dxHelper.terminateProcess();
			}
		}).create();
    	dialog.show();
     }    
    
    /**
     * Sends a form-encoded UTF-8 POST to LOG_URL with svid 11, the device model and the resolution
     * as width X height, e.g. 480X320. It blocks until the server answers, logs the body on status
     * 200 or the status line otherwise, and prints any exception instead of throwing it.
     */
    public void postDeviceInfo(int width, int height) {
    	HttpPost httpRequest = new HttpPost(LOG_URL);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("svid", String.valueOf(11)));
    	params.add(new BasicNameValuePair("device", android.os.Build.MODEL));
    	params.add(new BasicNameValuePair("resolution", String.valueOf(width) + "X" + String.valueOf(height)));
        
        try {
        	//设置HTTP request的内容
            httpRequest.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
            //取得HTTP response
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
             
            //若狀態碼爲200 判斷錯誤信息
            if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		    	String strResult = EntityUtils.toString(httpResponse.getEntity());
                Log.i(TAG, strResult);
            } else {
                Log.e(TAG, "Error Response" + httpResponse.getStatusLine().toString());
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
