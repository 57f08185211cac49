/*
 * Shows a centred, untitled dialog that cannot be cancelled and asks the player to accept data
 * permissions and a privacy policy. onCreate sets up the window, inflates the layout, fills the
 * message through initContent and wires the two buttons. Tapping the styled policy title opens a
 * WebViewDialog on top. Confirm and cancel each dismiss the dialog, report a login result to
 * native code and call back into JavaScript through the Cocos2d-x bridge.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PrivacyAgreement extends Dialog {
	Context  mContext;
	
	public ValueCallback onAgreeListener = null;
	
	public PrivacyAgreement(Context context) {
		super(context);
		mContext = context;
	}
	
	/**
	 * Builds the message from plain text with a blue, tappable policy title between two sentences;
	 * it must run after setContentView because it looks up the TextView in the inflated layout.
	 */
	private void initContent() {
		SpannableString sprivacy = new SpannableString("《星游隐私政策》");
		SpannableString soppoPrivacy = new SpannableString("《OPPO隐私政策》");
		
		// 自定义点击响应事件
		ClickableSpan privacyClick = new ClickableSpan() {
			@Override
		    public void onClick(View widget) {
				new WebViewDialog(mContext, "https://game.example/mobile-game-data-checker.html").show();
		    }
		};
		
		// 自定义点击响应事件
		ClickableSpan oppoPrivacyClick = new ClickableSpan() {
			@Override
		    public void onClick(View widget) {
				new WebViewDialog(mContext, "https://privacy.oppo.com/cn/policy/").show();
		    }
		};
		
		// 设置颜色为 #2196F3
		sprivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, sprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// The span covers the full string length, so the whole bracketed title responds to a tap.
		sprivacy.setSpan(privacyClick, 0, sprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		soppoPrivacy.setSpan(oppoPrivacyClick, 0, soppoPrivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		TextView textView = findViewById(R.id.permission_content); 
		// Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges, so the
		// policy title would not open.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。\n请阅读我们的");
		textView.append(sprivacy);
		textView.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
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
        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside taps cannot close it, so the player has to pick one of the two
        // buttons.
        setCancelable(false);
        setContentView(R.layout.privacy_agreement);
        initContent();
        
        Button auth_btn = findViewById(R.id.confirm_btn);
        auth_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Accepting stores privacy_agreement as true in Cocos2d-x local storage and
				// reports result code 0, where cancel reports -1.
				Cocos2dxHelper.setBoolForKey("privacy_agreement", true);
				OppoNativeUtils.onLoginResult(0);
				// The script checks each object before calling, so nothing fails if the game has
				// not defined the handler.
				Cocos2dxJavascriptJavaBridge.evalString("if (window && window.jsb && window.jsb.onPrivacyConfirm) window.jsb.onPrivacyConfirm()");
			}
		});
        
        Button cancel_btn = findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				OppoNativeUtils.onLoginResult(-1);
				Cocos2dxJavascriptJavaBridge.evalString("if (window && window.jsb && window.jsb.onPermissionFailed) window.jsb.onPermissionFailed()");
			}
		});
	}
}
