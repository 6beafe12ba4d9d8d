/*
 * Dismisses AnimationWapActivity's progress dialog once the page reports progress 100, first
 * checking that it is still showing.
 */
package com.neusoft.education.views.animation;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	private AnimationWapActivity activity;
	
	ProgressChromeClient(AnimationWapActivity activity) {
		super();
		this.activity = activity;
	}
	
    @Override  
    public final void onProgressChanged(WebView view, int newProgress) {  
        // Progress values below 100 leave the dialog alone.
        if (100 == newProgress) 
            if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        super.onProgressChanged(view, newProgress);  
    }  
}
