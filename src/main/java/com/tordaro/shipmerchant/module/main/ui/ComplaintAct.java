/*
 * Collects a complaint and posts it along with busType and parentId from the launching intent. A
 * complaint has a type chosen from three radio buttons, a description capped at 200 characters,
 * and up to five images. Each image is uploaded as soon as it is picked: the camera, gallery or
 * crop result reaches onActivityResult, goes to uploadImage, and the server's returned path is
 * stored in imageList, which backs the grid adapter. submitComplaint later reads those paths back
 * from the adapter and joins them into one field. A reply with state "1" finishes the activity
 * with RESULT_OK.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.others.ImageGridAdapter;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 投诉管理
 */

public class ComplaintAct extends BaseActivity {
    /**
     * Returned by getTitleText as the toolbar title.
     */
    public String title = "投诉";
    /**
     * Stays empty until a radio button is checked, and is sent as complainType even when empty.
     */
    public String complaintType = "";
    /**
     * These defaults hold only when the intent carries no extras; otherwise initAdditional
     * overwrites both.
     */
    public String busType = "0";
    public String parentId = "";
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_GALLERY = 101;
    /**
     * Request code for the result of ClipImageActivity, which startClipActivity launches and
     * onActivityResult handles.
     */
    public static final int REQUEST_CODE_CROP = 102;
    public static final int REQUEST_CODE_EXTRA_1 = 103;
    public static final int REQUEST_CODE_EXTRA_2 = 104;

    /**
     * Replaced by a new instance after each successful upload, so submitComplaint reads the
     * adapter that is currently set on the grid.
     */
    public ImageGridAdapter imageAdapter;
    // 图片列表数据
    public List<HashMap<String, Object>> imageList = new ArrayList<>();
    @BindView(R.id.rg_complaint_type)
    RadioGroup rg_complaint_type;
    @BindView(R.id.rb_complaint_type1)
    RadioButton rb_complaint_type1;
    @BindView(R.id.rb_complaint_type2)
    RadioButton rb_complaint_type2;
    @BindView(R.id.rb_complaint_type3)
    RadioButton rb_complaint_type3;
    @BindView(R.id.et_complaint_not)
    EditText et_complaint_not;
    @BindView(R.id.gv_images)
    GridView gv_images;
    @BindView(R.id.btn_complaint_pub)
    Button btn_complaint_pub;

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_complaint;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Intent intent = getIntent();
        Bundle b = getIntent().getExtras();
        // Both keys are read only when some extras exist. If the bundle lacks a key,
        // getStringExtra returns null, and that null replaces the default.
        if(b != null){
            busType = intent.getStringExtra("busType");
            parentId = intent.getStringExtra("parentId");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.GONE);
        setupTypeRadioGroup();
        setupImageGrid();
        setupDescriptionWatcher();
    }

    // 一次选中一个 change监听
    public final void setupTypeRadioGroup() {
        rg_complaint_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button's tag holds the code sent as complainType, and the checked id
                // chooses which tag is read. An id that matches no button, such as -1 when the
                // check is cleared, keeps the previous value.
                if (R.id.rb_complaint_type1 == checkedId) {
                    complaintType = rb_complaint_type1.getTag().toString();
                } else if (R.id.rb_complaint_type2 == checkedId) {
                    complaintType = rb_complaint_type2.getTag().toString();
                } else if (R.id.rb_complaint_type3 == checkedId) {
                    complaintType = rb_complaint_type3.getTag().toString();
                }
            }
        });
    }

    public final void setupImageGrid() {
        imageAdapter = new ImageGridAdapter(this, imageList);
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last grid cell opens the picker. Once imageList holds five
                // images, that tap shows a toast instead, so no new pick starts beyond five.
                if (position == parent.getCount() - 1) {
                    if (imageList.size() < 5) {
                        showImagePickerPopup();
                    } else {
                        showToast("限制五张内");
                    }
                }
            }
        });
    }

    public final void setupDescriptionWatcher() {
        et_complaint_not.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                // Text longer than 200 characters is cut back to the first 200, and the cursor
                // moves to the end. setText fires this listener again, but the length is then
                // exactly 200, so the cut does not repeat. For example, pasting 250 characters
                // keeps 200.
                if (editable.length() > 200) {
                    et_complaint_not.setText(editable.substring(0, 200));
                    et_complaint_not.requestFocus();
                    et_complaint_not.setSelection(et_complaint_not.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.btn_complaint_pub})
    public void clickMapAddress(View view) {
        // ComplaintAct_ViewBinding wires this handler to the submit button through a debouncing
        // listener.
        submitComplaint();
    }

    public void submitComplaint() {
        String description = et_complaint_not.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        // A blank description is left out of the request instead of being sent as an empty value.
        if (!TextUtils.isEmpty(description)) {
            params.put("description", description);
        }
        List<HashMap<String, Object>> mapList = imageAdapter.getDataList();

        String str = "";
        // Joins each image's storagePaths value with commas, so uploads with paths a and b give
        // a,b. With no images the field is omitted.
        if (mapList != null && mapList.size() > 0) {
            for (HashMap<String, Object> map : mapList) {
                if (str.length() > 0) {
                    str = str + "," + map.get("storagePaths");
                } else {
                    str = str + map.get("storagePaths");
                }
            }
        }
        if (str.length() > 0) {
            params.put("storagePaths", str);
        }
        params.put("parentId", parentId);
        params.put("busType", busType);
        params.put("complainType", complaintType);
        // A network failure only shows a retry toast, and the form stays as filled.
        OkHttpUtils.post().url(ApiUrls.savePubComplainInfoUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("投诉提交失败，请重试");
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    Commonbase data = response.getData();
                    // State "1" is handled as success: the server's info is shown and RESULT_OK is
                    // returned to the caller. Any other state shows the info and keeps the form
                    // open.
                    if ("1".equals(data.getState())) {
                        showToast(data.getInfo());
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showToast(data.getInfo());
                    }
                }
            }
        });

    }

    private void showImagePickerPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.layout_popupwindow, null);
        TextView btnCamera = popupView.findViewById(R.id.btn_camera);
        TextView btnPhoto = popupView.findViewById(R.id.btn_photo);
        TextView btnCancel = popupView.findViewById(R.id.btn_cancel);

        // 创建弹出窗口
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        // 设置弹出窗口的位置
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // 设置背景变暗
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup shows. onDismiss restores alpha 1
        // on the same LayoutParams object, so any dismissal undims the screen.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        // 设置点击背景时恢复亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });

        // 拍照按钮点击事件
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentUtils.requestCameraPermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        showToast(SystemIntentUtils.getCameraPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The camera opens only if every requested permission was granted. A
                        // partial grant returns and leaves the popup open.
                        if (!all) {
                            return;
                        }
                        SystemIntentUtils.openCamera((Activity) context, REQUEST_CODE_CAMERA);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // 从相册中选择按钮点击事件
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The gallery follows the same rule: the picker opens only on a full
                        // grant, and only then is the popup dismissed.
                        if (!all) {
                            return;
                        }
                        SystemIntentUtils.openImagePicker((Activity) context, REQUEST_CODE_GALLERY);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // 取消按钮点击事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch acts only on RESULT_OK and passes a local path resolved by FileUtils.getPath
        // to uploadImage.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                if (resultCode == Activity.RESULT_OK) {
                    // The photo path is read from MMKV under MEDIA_FILE_PATH_KEY, not from the
                    // result intent, and an empty value skips the upload.
                    String path = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(path)) {
                        String realPath = FileUtils.getPath(this, Uri.fromFile(new File(path)));
                        uploadImage(realPath);
                    }
                }
                break;
            }
            case REQUEST_CODE_GALLERY: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's Uri comes from the result intent's data.
                    String local_path = FileUtils.getPath(this, data.getData());
                    uploadImage(local_path);
                }
                break;
            }
            case REQUEST_CODE_CROP: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if(uri == null){
                        // A null Uri returns here, so super.onActivityResult is not reached in
                        // this case.
                        return;
                    }
                    String local_path = FileUtils.getPath(this, uri);
                    //已完成裁剪
                    uploadImage(local_path);
                }
                break;
            }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startClipActivity(Uri outputUri) {
        if(outputUri == null){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // ClipImageActivity gets the type extra and the Uri as data, and its cropped file Uri
        // comes back under REQUEST_CODE_CROP.
        intent.putExtra("type", "1");
        intent.setData(outputUri);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    // 提交服务器
    public void uploadImage(final String local_path) {
        // Nothing is added to the grid until the server replies, and an error only shows the
        // exception's text.
        UploadUtils.uploadFile(local_path, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSecretOk()) {
                    Upload data = response.getData();
                    if (data != null) {
                        // imgUrl is kept under local_uri and imgFileUrl under storagePaths.
                        // storagePaths is the value that submitComplaint later joins.
                        String local_uri = data.getImgUrl();
                        String storagePaths = data.getImgFileUrl();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("local_uri", local_uri);
                        map.put("storagePaths", storagePaths);
                        imageList.add(map);
                        // A new adapter over the same imageList is set so the grid redraws with
                        // the added image, and imageAdapter is updated to match it.
                        imageAdapter = new ImageGridAdapter(ComplaintAct.this, imageList);
                        gv_images.setAdapter(imageAdapter);
                    }
                }
            }
        });
    }

}
