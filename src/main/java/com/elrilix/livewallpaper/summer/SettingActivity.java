/*
 * Preference screen for the live wallpaper. It copies the current choices into the private
 * "admogo" file, which the wallpaper service reads, and it locks or unlocks the extra settings.
 * init runs on create, on every preference click, on each change to the default preferences and
 * after a successful unlock, so the copied values and the enabled states stay in step. When the
 * remote switch fetched through MobclickAgent is "on", clicking a keyed setting before unlocking
 * opens a dialog. That dialog compares the stored ad-click count, raised by onClickAd, with 2, and
 * reaching it writes "true" under "name" in the "offers" file. An ad banner is pinned to the
 * bottom of the window.
 */
package com.elrilix.livewallpaper.summer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.mobclick.android.MobclickAgent;

public class SettingActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, AdMogoListener {

	TextView pointsTextView;
	boolean update_text = false;
	String displayText;
	SharedPreferences sp;
	final Handler mHandler = new Handler();
	/**
	 * Remote ad switch; null until onCreate fetches it, and only the value "on" turns on the
	 * locking in init and the prompt on click.
	 */
	String switcher;
	TextView SDKVersionView;
	/**
	 * Ad-click count read when the dialog opens, so the button compares the same number the dialog
	 * shows; getUpdatePoints also overwrites it.
	 */
	private int count = 0;
	
	String INITDATE = "2011-08-20 15:00:00";// app发布时间

	/**
	 * Settles the enabled state of the mode and list settings from the unlock flag, then copies
	 * the three list values and ten checkbox states from the widgets into "admogo". The prefs
	 * argument is not read.
	 */
	private void init(SharedPreferences prefs) {
		ListPreference bg_img = (ListPreference) findPreference("bg_img");// 内置背景设置项

		CheckBoxPreference setmode = (CheckBoxPreference) findPreference("setmode");//设置项皆用此开关来控制
		CheckBoxPreference openGravity = (CheckBoxPreference) findPreference("openGravity");// 感应效果打开
		CheckBoxPreference openRing = (CheckBoxPreference) findPreference("openRing");// 圆环效果打开
		CheckBoxPreference openRotateFlower = (CheckBoxPreference) findPreference("openRotateFlower");// 旋转的花打开
		CheckBoxPreference openSpiral = (CheckBoxPreference) findPreference("openSpiral");// 螺旋打开
		CheckBoxPreference openMeteor = (CheckBoxPreference) findPreference("openMeteor");// 流星效果打开
		CheckBoxPreference openFireworks = (CheckBoxPreference) findPreference("openFireworks");// 焰火效果打开
		CheckBoxPreference openRain = (CheckBoxPreference) findPreference("openRain");// 喷泉打开
		CheckBoxPreference openSnow = (CheckBoxPreference) findPreference("openSnow");// 雪花打开
		CheckBoxPreference openBigFlower = (CheckBoxPreference) findPreference("openBigFlower");// 大花畔打开
		CheckBoxPreference openExplosion = (CheckBoxPreference) findPreference("openExplosion");// 放炮打开
		CheckBoxPreference startmode = (CheckBoxPreference) findPreference("startmode");// 烟花模式设置打开
		ListPreference snow_size = (ListPreference) findPreference("snow_size");// 雪花大小设置项
		ListPreference snow_count = (ListPreference) findPreference("snow_count");// 雪花数量设置项

		SharedPreferences preferences = getSharedPreferences("offers",//获得保存值文件
				MODE_PRIVATE);

		// A missing flag reads as "", which is not "true", so an install that never unlocked
		// counts as locked.
		String flag = preferences.getString("name", "");

		// When the switch is anything but "on", including null, nothing is disabled here; settings
		// keep whatever enabled state they already had.
		if ("on".equals(switcher)) {//如果开启积分墙则为true，否则为false
			if ("true".equals(flag)) {

				setmode.setEnabled(true);// 模式设置可以使用
				setmode.setChecked(true);//默认效果为开启

				startmode.setSelectable(true);// 模式设置可以选择
				startmode.setEnabled(true);
				bg_img.setSelectable(true);// 模式设置可以选择
				bg_img.setEnabled(true);
				snow_size.setSelectable(true);// 模式设置可以选择
				snow_size.setEnabled(true);
				snow_count.setSelectable(true);// 模式设置可以选择
				snow_count.setEnabled(true);

			} else {
				setmode.setEnabled(true);
				setmode.setChecked(false);//不开启此开关所有效果皆不显示
				
				startmode.setSelectable(false);// 模式设置不能选择
				startmode.setEnabled(false);
				bg_img.setSelectable(false);// 模式设置不能选择
				bg_img.setEnabled(false);
				snow_size.setSelectable(false);// 模式设置不能选择
				snow_size.setEnabled(false);
				snow_count.setSelectable(false);// 模式设置不能选择
				snow_count.setEnabled(false);
			}
		}else{
			setmode.setEnabled(true);
		}

		SharedPreferences sharedPreferences = getSharedPreferences(
				"admogo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bg_img", bg_img.getValue());
		editor.putString("snow_size", snow_size.getValue());
		editor.putString("snow_count", snow_count.getValue());
		
		// The gravity checkbox is saved under "openTrans", the key the wallpaper layer reads to
		// decide whether a tap cycles the background.
		editor.putBoolean("openTrans", openGravity.isChecked());
		editor.putBoolean("openRing", openRing.isChecked());
		editor.putBoolean("openSpiral", openSpiral.isChecked());
		editor.putBoolean("openRotateFlower", openRotateFlower.isChecked());
		editor.putBoolean("openMeteor", openMeteor.isChecked());
		editor.putBoolean("openFireworks", openFireworks.isChecked());
		editor.putBoolean("openRain", openRain.isChecked());
		editor.putBoolean("openSnow", openSnow.isChecked());
		editor.putBoolean("openBigFlower", openBigFlower.isChecked());
		editor.putBoolean("openExplosion", openExplosion.isChecked());
		// commit writes synchronously, so the values are on disk before the service next rebuilds
		// its layer from this file.
		editor.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request code 2 is handled; other results leave "bg"
		// untouched.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {// 当来自自定义图片时
			String imgPath = data.getStringExtra("return_IMG");
			SharedPreferences.Editor editor = sp.edit();
			// Writing to the default preferences also fires onSharedPreferenceChanged, which runs
			// init again.
			editor.putString("bg", imgPath);// 则把图片路径保存到sharedPreferences
			editor.commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.set);

		sp = PreferenceManager.getDefaultSharedPreferences(this);
		sp.registerOnSharedPreferenceChangeListener(this);
		// switcher is fetched only after this call, so on this first pass it is null and only
		// setmode is enabled; locking takes effect from the next init.
		init(sp);// 初始化偏好设置，即调入用户选择过的设置

		// 获取在线参数
		// umeng配置sdk参数和取值
		MobclickAgent.updateOnlineConfig(this);

		// 用友盟自带方式管理加载广告开关
		switcher = MobclickAgent.getConfigParams(this,
				getString(R.string.ADS_KEY));
		
		AdMogoLayout adMogoLayoutCode = new AdMogoLayout(this, getString(R.string.ADMOGO_KEY));// 实例化AdMogo视图广告，传参数R.string.ADMOGO_KEY为广告Key
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);//创建坐标布局类
		params.bottomMargin = 0;// 设置广告底部的坐标
		// Registering this activity lets onClickAd count each banner click toward the unlock.
		adMogoLayoutCode.setAdMogoListener(this);//注册实现AdMogoListener接口的类
		params.gravity = Gravity.BOTTOM;// 设置广告的位置
		addContentView(adMogoLayoutCode, params);// 将广告显示到窗口视图上
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Only keyed preferences can prompt. While switcher is null, switcher.equals throws, and
		// the try catches and prints that exception instead of crashing.
		if (preference.getKey() != null) {
			SharedPreferences preferen = getSharedPreferences("offers",//获得保存值文件
					MODE_PRIVATE);
			// Any default other than "true" counts as locked, like the "" default in init.
			String flag = preferen.getString("name", "500");
			try {
				if (!"true".equals(flag) && switcher.equals("on")) {
					showAds();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Re-applies the lock state on every click, before the default click handling runs.
		init(sp);
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	// 显示点击广告开启完整功能的提示对话框
	private void showAds() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"admogo", Context.MODE_PRIVATE);
		// The click counter shares the "admogo" file with the copied settings but uses its own
		// key, "admogo".
		int i = sharedPreferences.getInt("admogo", 0);
		count = i;
		new AlertDialog.Builder(SettingActivity.this)
				.setTitle("开启提示")
				.setMessage(
						"您只需点击界面下方2次广告即获取动态壁纸的完整功能；"
								+ "\n您已经点击次数为：" + i)
				.setPositiveButton("开启", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With 2 stored clicks the check passes and unlocks; with 1 it shows the
						// second dialog asking for more clicks.
						if (count >= 2) {
							SharedPreferences sharedPreferences2 = getSharedPreferences(
									"offers", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences2
									.edit();
							editor.putString("name", "true");
							editor.commit();
							// "offers" is not the default preference file, so the registered
							// listener does not fire; init is called directly to enable the
							// settings.
							init(sp);
						} else {
							new AlertDialog.Builder(SettingActivity.this)
									.setTitle("开启提示")
									.setMessage("点击广告不足2次，开启失败，" + "\n请点击界面下方广告!")
									.setNegativeButton("关闭",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {

												}

											}).show();
						}

					}
				}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Runs for each write to the default preferences, including the "bg" path saved after
		// choosing an image.
		init(sharedPreferences);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		sp.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	/**
	 * Stores the new text, sets count to the point total, and posts mUpdateResults to the handler,
	 * so the text view is updated on the handler's thread.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		update_text = true;
		count = pointTotal;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}

	public void getUpdatePointsFailed(String error) {
		update_text = true;
		displayText = error;
		mHandler.post(mUpdateResults);
	}

	/**
	 * Shows the pending text once and clears update_text; does nothing while pointsTextView is
	 * null.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			if ((pointsTextView != null) && update_text) {
				pointsTextView.setText(displayText);
				update_text = false;
			}
		}

	};

	@Override
	public void onClickAd() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"admogo", Context.MODE_PRIVATE);
		// Counter starts at 0 when absent; each banner click adds one, so two clicks, 0 to 1 to 2,
		// reach the unlock threshold in showAds.
		Integer i = sharedPreferences.getInt("admogo", 0);
		i++;
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("admogo", i);
		editor.commit();

	}

	@Override
	public void onFailedReceiveAd() {

	}

	@Override
	public void onReceiveAd() {

	}

}
