/*
 * Lets the user choose between following the system theme, a day theme and a night theme, and
 * restarts the main screen to apply a changed choice. savedMode holds the mode in effect when the
 * screen opens, and selectedMode holds the pending choice. The follow-system toggle and the two
 * text rows each set selectedMode and then call updateThemeIcons, which moves the check mark and
 * shows or hides the manual choices through updateFollowSystemView. The confirm button compares
 * the two modes, and only a real change leads to a confirmation dialog and a restart carrying the
 * new mode.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.ThemeUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    /**
     * Tinted check icon shared by the day and night rows. At most one row shows it at a time.
     */
    public Drawable checkDrawable;
    // 模式：-1 跟随系统，1 日间，2 夜间
    public int savedMode = ThemeUtil.getCurrentMode();
    // -100 表示尚未选择
    public int selectedMode = -100;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();

        checkDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // setCompoundDrawables draws a drawable at its own bounds, so without this line the check
        // icon would have empty bounds and not appear.
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
        // Shows the stored mode on open. selectedMode stays -100 until the user touches a control.
        updateThemeIcons(savedMode);
        // Removes the toolbar's default start and end content insets so the custom bar content
        // reaches the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to apply when the user made no choice (-100) or picked the mode
                // already in effect. For example, saved 2 with night tapped again gives 2 == 2, so
                // the screen just closes.
                if (savedMode == selectedMode || selectedMode == -100) {
                    finish();
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The new mode is not stored here. It travels to MainTabActivity as
                            // the "new_mode" extra beside "restart", and CLEAR_TOP removes
                            // activities above an existing main screen.
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", selectedMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                }
            }
        });
        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean status) {
                // Turning follow-system off falls back to day mode (1), not to the saved mode. For
                // example, with saved 2, toggling on and then off leaves selectedMode at 1, which
                // differs from 2 and triggers the dialog.
                if (status) {
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                updateThemeIcons(selectedMode);
            }
        });
        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 1;
                updateThemeIcons(selectedMode);
            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 2;
                updateThemeIcons(selectedMode);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * Switch-off modes 1 and 2 move the check mark to the matching row. Mode -1 switches
     * follow-system on and hides the rows without touching the marks. Any other value, such as
     * -100, changes nothing.
     */
    public final void updateThemeIcons(int mode) {
        switch (mode) {

            case 2:
                updateFollowSystemView(false);
                tvNight.setCompoundDrawables(null, null, checkDrawable, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                updateFollowSystemView(false);
                tvWhite.setCompoundDrawables(null, null, checkDrawable, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case -1:
                updateFollowSystemView(true);
                break;
            default:
                break;
        }
    }

    public final void updateFollowSystemView(boolean follow) {
        // GONE removes the manual choice list from layout entirely while the system theme is
        // followed.
        if (follow) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }
}
