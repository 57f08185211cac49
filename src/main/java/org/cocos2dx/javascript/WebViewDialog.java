/*
 * Shows a web page inside a centred, untitled dialog that cannot be cancelled, with one button
 * that walks back through the pages visited in it and closes the dialog once none remain.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class WebViewDialog extends Dialog {
	private String mUrl = "";
	private Context mContext;

	public WebViewDialog(Context context, String url) {
		super(context);
		mContext = context;
		mUrl = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 透明背景并居中显示
		Window win = getWindow();
		if (win != null) {
			win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = win.getAttributes();
			params.gravity = Gravity.CENTER;
			win.setAttributes(params);
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setCancelable(false);
		setContentView(R.layout.webview_dialog);
		WebView webview = findViewById(R.id.web_view_view);
		webview.clearHistory();                 //加载新页面之前清空历史记录
		webview.loadUrl(mUrl);
		
		// Returning false lets the WebView load tapped links itself instead of handing them to
		// another app, so they add to the history the back button uses.
		webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });

		Button backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On the first page canGoBack is false, so one press closes the dialog; after
				// following two links it takes three presses.
				if (webview.canGoBack()) {    //如果history里面还有上一页，点击返回能够返回上一页面
					webview.goBack();  //返回上一页
				} else {
					// 没有可返回的页面，关闭对话框
					dismiss();
				}
			}
		});

	}
}
