/*
 * Shows a group's avatar, name, description and a QR code loaded from a URL, all passed in the
 * launching Intent, and lets the user save or share a picture of the QR card. init reads the
 * extras, then initView loads the images and routes both buttons to onClick. Glide's ready
 * callback sets qrCodeLoaded, which gates save and share; until then each button only shows a
 * short Snackbar. Both actions render qrCodeLayout to a JPEG through saveQrCode, pass the path to
 * ImageUtils.saveImageWithPath, and store the reported path in savedPath, which share reuses
 * instead of rendering again.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.ImageUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;

import com.cyrofen.base.util.BitmapSaver;

import com.pelmevex.app204634.common.AppConfig;

import com.miterix.utilslibrary.file.FileUtils;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.imv_finish)
    ImageView       imvFinish;
    @BindView(R.id.tv_name)
    TextView        tvName;
    @BindView(R.id.tool_bar)
    Toolbar         toolBar;
    @BindView(R.id.iv_group)
    ImageView       ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView        tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout  rlButton;
    @BindView(R.id.tv_hello)
    TextView        tvHello;
    /**
     * Read from the Intent extras in init; any of these is null when its extra is absent, and the
     * avatar and QR code are loaded only when non-null.
     */
    public String    groupAvatar;
    public String    groupName;
    public String    groupDesc;
    public String    qrcodeUrl;
    public ImageView       qrCodeImage;
    public LinearLayout  qrCodeLayout;
    /**
     * Set true only in Glide's onResourceReady; while it is false, save and share show a Snackbar
     * and write nothing.
     */
    public boolean         qrCodeLoaded = false;
    /**
     * Path reported by the last successful save from either button; empty means share must render
     * a new snapshot first.
     */
    public String          savedPath = "";


    /**
     * Routes through finish so the temp directory cleanup runs here too.
     */
    public void back(View view){
        finish();
    }



    /**
     * Deletes the whole TEMP_PIC directory before closing, removing snapshots made for sharing;
     * files under IMAGE_SAVE_PATH stay.
     */
    @Override
    public void finish()
    {
        FileUtils.deleteDir(new File(AppConfig.TEMP_PIC));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Removes the toolbar's default start and end insets so its content spans the full width.
        toolbar.setContentInsetsAbsolute(0,0);
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrcodeUrl = getIntent().getStringExtra("qrcode_url");
        // Must follow the extras reads, since initView uses those fields.
        initView();
    }

    public final void initView(){
        qrCodeImage = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if(null != groupAvatar)
            AvatarLoader.loader.load(ivGroup,Uri.parse(groupAvatar));
        if(null!= qrcodeUrl){
            // Placeholder and error both show the same grey colour, so a failed load looks like
            // one still pending and leaves qrCodeLoaded false.
            Glide.with(qrCodeImage).load(Uri.parse(qrcodeUrl)).placeholder(R.color.color_grey_no_image).error(R.color.color_grey_no_image).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource)
                {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource)
                {
                    qrCodeLoaded = true;
                    // Returning false lets Glide put the drawable into qrCodeImage itself.
                    return false;
                }
            }).into(qrCodeImage);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);

        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * 保存二维码
     */
    public final String saveQrCode(String path){
        // Shows tvHello and hides the button row only while the drawing cache is built, so the
        // picture has the greeting but no buttons; both are restored afterwards and the path is
        // returned unchanged.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        BitmapSaver.saveBitmap(qrCodeLayout.getDrawingCache(),new File(path),100,false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    /**
     * Left empty, so this screen adds no theme handling through this hook.
     */
    @Override
    public void setAppTheme()
    {
    }

    /**
     * The back key goes through finish so the temp cleanup runs.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id== R.id.tv_save){
            if(qrCodeLoaded){
                //保存二维码
                String file = AppConfig.IMAGE_SAVE_PATH+"QR_CODE"+System.currentTimeMillis()+".jpg";
                //创建文件夹
                FileUtils.createSDCardDir(AppConfig.IMAGE_SAVE_PATH);
                // With currentTimeMillis 1234 the file is IMAGE_SAVE_PATH + QR_CODE1234.jpg; the
                // snapshot is written there before saveImageWithPath works on it.
                saveQrCode(file);
                ImageUtils.saveImageWithPath(file,new ImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        // Recording the path lets a later share reuse this file.
                        savedPath = path;
                        Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG)
                                .setAction("查看", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The Snackbar action opens the saved image through
                                        // PageNavigator.
                                        PageNavigator.openImageFile(mContext,path);
                                    }
                                }).show();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
            }else{
                Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
            }

        }else if(id == R.id.tv_share){
            if(qrCodeLoaded){
                // Renders a new snapshot only when nothing has been saved yet; this copy goes to
                // TEMP_PIC, which finish deletes.
                if(StringUtils.isEmpty(savedPath)){
                    String file = AppConfig.TEMP_PIC + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    //创建文件夹
                    FileUtils.createSDCardDir(AppConfig.TEMP_PIC);
                    saveQrCode(file);
                    ImageUtils.saveImageWithPath(file, new ImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(String path) {
                            savedPath = path;
                            // Shares the file as an image stream through ACTION_SEND wrapped in a
                            // chooser.
                            Uri imageUri = Uri.fromFile(new File(path));
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                            startActivity(shareIntent);
                        }
                        @Override
                        public void onError(String message) {
                            showToast(message);
                        }
                    });
                }else{
                    // Same share intent as above, built from the path already stored.
                    Uri imageUri = Uri.fromFile(new File(savedPath));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                    startActivity(shareIntent);
                }
            }else{
                Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Recycles the cached bitmap only if saveQrCode built one.
        if(qrCodeLayout.getDrawingCache()!=null)
            qrCodeLayout.getDrawingCache().recycle();
    }
}
