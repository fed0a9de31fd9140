/*
 * Lets the user pick one of eight text scale steps with a seek bar, previews the choice on sample
 * text views, and applies it when leaving the screen. init reads the stored scale from SpUtils
 * under "font", and initSeekBar turns that scale into a seek position. The seek listener turns
 * each position into currentFontSize and resizes the preview. onBackPressed is reached by the back
 * key, the finish layout or a full swipe. It hands currentFontSize to WebNavigator and starts
 * MainTabActivity only when the value differs from WebNavigator's current scale.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.WebNavigator;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import me.jessyan.autosize.AutoSizeConfig;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class SettingAppFontSizeActivity extends BaseActivity{

    public SeekBar fontSizeSeekBar;
    public Toolbar toolbar;
    public RelativeLayout finishLayout;
    public ImageView userHeadView;
    public TextView titleView;
    public TextView contentView1;
    public TextView contentView2;
    public TextView contentView3;

    /**
     * Read from preferences in init and copied into currentFontSize; the seek bar listener only
     * ever changes currentFontSize.
     */
    public float initialFontSize = 1.0f; //初始化字体大小
    /**
     * Scale chosen on the seek bar; it drives the preview text sizes and is the value handed over
     * in onBackPressed.
     */
    public float currentFontSize = 1.0f; //后来的字体大小


    /**
     * Scale steps by seek position: 0 maps to fontSize_2 (0.9) and 10 to this default of 1.0.
     * Positions 20 to 70 map to fontSize_3 through fontSize_8, rising by 0.08 per step.
     */
    public static final float fontSize_default=1.0f;
    public static final float fontSize_2=0.9f;
    public static final float fontSize_3=1.08f;
    public static final float fontSize_4=1.16f;
    public static final float fontSize_5=1.24f;
    public static final float fontSize_6=1.32f;
    public static final float fontSize_7=1.40f;
    public static final float fontSize_8=1.48f;


    /**
     * Last snapped position written by onStopTrackingTouch, a multiple of 10 between 0 and 70 once
     * set.
     */
    public int progress=0; //进度条的progress（或拖动距离除以步长的倍率）




    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle saveInstances) {
        setContentView(R.layout.activity_settingappfontsize);
        // A full swipe closes the panel and then goes through onBackPressed, so swiping away
        // applies the scale the same way the back key does.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int side) {
                swipePanel.close(true);
                onBackPressed();
            }
        });
        fontSizeSeekBar=findViewById(R.id.seekBar);
        toolbar=findViewById(R.id.tool_bar);
        finishLayout=findViewById(R.id.rl_finish);
        userHeadView = findViewById(R.id.iv_userhead);
        titleView = findViewById(R.id.tv_title);
        contentView1 = findViewById(R.id.tv_content1);
        contentView2 = findViewById(R.id.tv_content2);
        contentView3 = findViewById(R.id.tv_content3);

        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Falls back to 1.0 when nothing is stored; this must be read before initSeekBar, which
        // places the thumb from currentFontSize.
        initialFontSize = SpUtils.getInstance().getFloat("font", 1.0f);
        currentFontSize = initialFontSize;
        initSeekBar();

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (UserDataUtils.getInstance().isLogin()) {
            QfImage.INSTANCE.loadUri(userHeadView, Uri.parse(UserDataUtils.getInstance().getFaceurl() + ""), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        } else {
            QfImage.INSTANCE.loadResource(userHeadView, R.mipmap.icon_default_avatar, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        }
    }

    @Override
    public void onBackPressed() {
        float oldFontSize = WebNavigator.getFontScale();
        if (oldFontSize != currentFontSize) { //防止用户没有改变字体大小反复创建activity
            // Reached only on a changed scale: the new value goes to WebNavigator and
            // "isUserEditFont" is stored as true. MainTabActivity is then started with
            // FLAG_ACTIVITY_CLEAR_TOP and a true "restart" extra.
            WebNavigator.setFontScale(currentFontSize);
            SpUtils.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext,MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart",true);
            startActivity(intent);
        }
        // Finishes in both cases, so an unchanged scale just closes the screen.
        finish();
    }

    public final void initSeekBar() {
        // A range of 0 to 70 gives eight stops 10 apart, one for each scale constant.
        fontSizeSeekBar.setMax(70);
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds the raw position to the nearest multiple of 10, with 5 rounding up. For
                // example, 37 gives beishu 3, yushu 7 and teststr 40, so fontSize_5 (1.24); 34
                // gives teststr 30 (1.16).
                int beishu=progress/10;
                int yushu=progress%10;
                int teststr=0;
                if(yushu>=5){
                    teststr=beishu*10+10;
                }else{
                    teststr=beishu*10;
                }
                //最小为0,步长为10，最大为70
                switch(teststr){
                    case 0:
                        currentFontSize=fontSize_2;
                        break;
                    case 10:
                        currentFontSize=fontSize_default;
                        break;
                    case 20:
                        currentFontSize=fontSize_3;
                        break;
                    case 30:
                        currentFontSize=fontSize_4;
                        break;
                    case 40:
                        currentFontSize=fontSize_5;
                        break;
                    case 50:
                        currentFontSize=fontSize_6;
                        break;
                    case 60:
                        currentFontSize=fontSize_7;
                        break;
                    case 70:
                        currentFontSize=fontSize_8;
                        break;
                    // After rounding, inputs from 0 to 70 never land here, but any other value
                    // keeps currentFontSize at the default.
                    default:
                        currentFontSize=fontSize_default;
                }

                // Ratio of the current display density to AutoSizeConfig's initial density. When
                // both are equal the ratio is 1, and the title at fontSize_5 becomes 1.24 * 21 =
                // 26.04 dip.
                float density = getResources().getDisplayMetrics().density / AutoSizeConfig.getInstance().getInitDensity();
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentFontSize * 21 * density);
                // Body previews use a base of 17 against 21 for the title, and all of them are
                // scaled by the same factor.
                contentView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentFontSize * 17 * density);
                contentView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentFontSize * 17 * density);
                contentView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentFontSize * 17 * density);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the field; the listener's own progress parameter above shadows it, so
                // only this method sets the field.
                progress=seekBar.getProgress();
                //最小为0,步长为10，最大为70
                int beishu=progress/10;
                int yushu=progress%10;
                // Same nearest-10 rounding as onProgressChanged: a release at 65 snaps to 70, and
                // one at 64 snaps to 60.
                if(yushu>=5){
                    progress=(beishu*10+10);
                }else{
                    progress=beishu*10;
                }

                // Moves the thumb onto the stop; if this changes the position, onProgressChanged
                // runs again and computes the same scale.
                seekBar.setProgress(progress);
            }
        });
        // Maps scale back to position by exact float equality. Any value that is not exactly one
        // of the eight constants places the thumb at 10, the default step. The listener is already
        // attached, so a position change made here also goes through it.
        if (currentFontSize == fontSize_2) {
            fontSizeSeekBar.setProgress(0);
        } else if (currentFontSize == fontSize_default){
            fontSizeSeekBar.setProgress(10);
        } else if (currentFontSize == fontSize_3){
            fontSizeSeekBar.setProgress(20);
        } else if (currentFontSize == fontSize_4){
            fontSizeSeekBar.setProgress(30);
        } else if (currentFontSize == fontSize_5){
            fontSizeSeekBar.setProgress(40);
        } else if (currentFontSize == fontSize_6){
            fontSizeSeekBar.setProgress(50);
        } else if (currentFontSize == fontSize_7){
            fontSizeSeekBar.setProgress(60);
        } else if (currentFontSize == fontSize_8){
            fontSizeSeekBar.setProgress(70);
        } else {
            fontSizeSeekBar.setProgress(10);
        }
    }
}
