/*
 * Shows the wallpaper's help screen. onCreate inflates the layout, keeps the screen on, fills in
 * the help text and makes the setting label open SettingActivity, then asks MobclickAgent to
 * refresh its online parameters. The points callbacks store a text and post mUpdateResults to the
 * main-thread handler, which copies that text into pointsTextView. The back key is intercepted so
 * that the user must confirm before the process is killed.
 */
package com.elrilix.livewallpaper.summer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

public class MainActivity extends Activity implements View.OnClickListener {
	private Button btn_compass;
	private TextView help;

	private SensorManager sensorManager;
	private static final String TAG = "compass";
	TextView pointsTextView;
	TextView SDKVersionView;
	private TextView txt_appoffer;

	String displayText;
	/**
	 * Set by the points callbacks and cleared once the text is applied, so a queued runnable whose
	 * update was already shown does nothing.
	 */
	boolean update_text = false;

	/**
	 * Created while the activity is constructed, which Android does on the main thread, so
	 * runnables posted here touch views on the UI thread.
	 */
	final Handler mHandler = new Handler();
	private int count = 0;
	// Create runnable for posting
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			// When the view is not bound the update is skipped, but the flag stays set, so a later
			// post can still apply displayText.
			if ((pointsTextView != null) && update_text) {
				pointsTextView.setText(displayText);
				update_text = false;
			}
		}
	};

	// Called when the activity is first created.
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any failure while building the screen is printed and swallowed, and the activity stays
		// open with whatever parts were already set up.
		try {
			setContentView(R.layout.main);
			// 保持屏幕常亮
			this.getWindow().addFlags(
					android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			help = (TextView) this.findViewById(R.id.help);
			help.setText("夏季动态风景壁纸使用说明: \n\n(一) (android2.1及以上系统)安装后按【MENU】->【壁纸】->【动态壁纸】->【夏季动态风景壁纸】里就可以设置；\n(三) 开启全功能版本后，可以更换立方体作为壁纸，不用重新到动态壁纸选项设置，直接选择壁纸后即可，快速方便；\n\n如果有部分手机不支持，对此我感到很抱歉，我不能在每款手机测试运行通过，毕竟那是不现实的，你可以发邮件联系我，我会进行改进，邮箱：contact@mail.example. 谢谢!\n");
			help.setTextSize(16);
			help.setTextColor(Color.BLACK);

			TextView txt_setting = (TextView) this
					.findViewById(R.id.txt_setting);
			txt_setting.setTextSize(20);
			txt_setting.setTextColor(Color.BLACK);
			txt_setting.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 进入配置Activity
					Intent addIntent = new Intent(MainActivity.this,
							SettingActivity.class);
					// A negative request code means no result comes back to onActivityResult, so
					// this behaves like a plain start.
					startActivityForResult(addIntent, -1);
				}

			});

			// 更新在线配置
			MobclickAgent.updateOnlineConfig(this);
			MobclickAgent.getConfigParams(this,
					MainActivity.this.getString(R.string.ADS_KEY));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				new AlertDialog.Builder(this)
						.setTitle(R.string.exit_tip)
						.setPositiveButton(R.string.YES,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// 结束进程
										android.os.Process
												.killProcess(android.os.Process
														.myPid());
									}
								}).setNegativeButton(R.string.NO,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										return;
									}
								}).create().show();

				// Returning true consumes the back key, so the activity is not finished here; the
				// user leaves only through the Yes button, which ends the whole process.
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building or showing the dialog throws, result is still false and the key is reported
		// as unhandled.
		return result;
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * For currencyName "coins" and pointTotal 30 the text becomes "coins: 30". If two calls arrive
	 * before the runnable runs, only the latest text is shown.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		update_text = true;
		count = pointTotal;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}

	/**
	 * Follows the same path as getUpdatePoints, but shows the error string unchanged and leaves
	 * count as it was.
	 */
	public void getUpdatePointsFailed(String error) {
		update_text = true;
		displayText = error;
		mHandler.post(mUpdateResults);
	}

	public void onClick(View v) {

	}

}
